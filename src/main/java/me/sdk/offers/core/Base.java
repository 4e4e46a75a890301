/*
 * Public abstract class that declares no members, state or behavior.
 */
package me.sdk.offers.core;

public abstract class Base{

}
