/*
 * Declares no members, so it behaves exactly as Base does.
 */
package me.sdk.offers.core;

public class DefaultBase
extends Base{
  
}
