/*
 * Pairs a text buffer with the style used to lay it out.
 */
package me.sdk.offers.core;

final class TextBlock{

  final TextBuffer text;
  final TextStyle style;

  TextBlock(TextBuffer text,TextStyle style){
    this.text=text;
    this.style=style;
  }
}
