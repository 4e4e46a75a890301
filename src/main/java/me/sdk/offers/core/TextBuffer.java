/*
 * A window of count characters in a char array, starting at offset.
 */
package me.sdk.offers.core;

final class TextBuffer{

  final char[] chars;
  final int offset;
  final int count;

  TextBuffer(char[] chars,int offset,int count){
    this.chars=chars;
    this.offset=offset;
    this.count=count;
  }
}
