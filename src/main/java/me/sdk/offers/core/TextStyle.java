/*
 * Mutable text settings; padding is in pixels and align holds an Alignment value.
 */
package me.sdk.offers.core;

final class TextStyle{

  int paddingTop;
  int paddingBottom;
  byte align;
  float textSize;
  int color;
}
