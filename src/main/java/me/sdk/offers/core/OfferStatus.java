/*
 * Check-in progress stored by numeric code; fromCode returns null for unknown codes such as 9.
 */
package me.sdk.offers.core;

enum OfferStatus{
  checkined(1),
  installed(2),
  ;

  final int code;

  private OfferStatus(int code){
    this.code=code;
  }

  static OfferStatus fromCode(int code){
    for(OfferStatus e:values()){
      if(e.code==code){
        return e;
      }
    }
    return null;
  }
}
