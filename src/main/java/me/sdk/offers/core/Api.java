/*
 * Holds the server base URL and appends request paths verbatim, adding no slash.
 */
package me.sdk.offers.core;

final class Api{

  final String base;

  Api(String base){
    this.base=base;
  }

  String url(String path){
    return base+path;
  }
}
