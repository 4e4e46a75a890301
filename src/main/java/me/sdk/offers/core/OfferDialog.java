/*
 * Dialog built from the offer layout that shows the given JSON's raw text in its content view.
 */
package me.sdk.offers.core;

import org.json.JSONObject;

final class OfferDialog
extends BaseDialog{

  final JSONObject offer;

  OfferDialog(UiHost host,JSONObject offer){
    super(host);
    this.offer=offer;
  }

  @Override
  protected String getLayoutName(){
    return "offer";
  }

  @Override
  protected void initViews(){
    ((TextBlockView)findView("content")).setText(offer.toString());
  }
}
