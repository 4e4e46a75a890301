/*
 * Callback that receives each item a layout pass emits.
 */
package me.sdk.offers.core;

interface LineSink{

  void add(LayoutItem item);
}
