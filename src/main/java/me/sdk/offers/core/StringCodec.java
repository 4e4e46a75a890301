package me.sdk.offers.core;

import java.nio.charset.StandardCharsets;

// Stand-in for the codec that hides the library's own strings: it decodes nothing
// and gives the bytes back as they stand (ISO-8859-1).
final class StringCodec{

  /**
   * Each byte maps to one char, so the length equals the byte count.
   */
  static String decode(byte[] b){
    return new String(b,StandardCharsets.ISO_8859_1);
  }
}
