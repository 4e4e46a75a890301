/*
 * Holds four string constants, each produced by StringCodec.decode once when the class
 * initializes.
 */
package me.sdk.offers.core;

public abstract class Strings{
  
  public static final String key1=StringCodec.decode(new byte[]{});
  public static final String key2=StringCodec.decode(new byte[]{});
  public static final String key3=StringCodec.decode(new byte[]{});
  public static final String key4=StringCodec.decode(new byte[]{});
  
}
