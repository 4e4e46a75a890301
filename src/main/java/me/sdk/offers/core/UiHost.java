/*
 * Hosts the offers UI for a context. show sends the offer-list request and opens an OfferDialog
 * with whichever list or check-in JSON comes back.
 */
package me.sdk.offers.core;

import android.content.Context;

import org.json.JSONObject;

public class UiHost{

  final Context context;

  public UiHost(Context context){
    this.context=context;
  }

  /**
   * Rounds dp to pixels, so 10 at density 1.5 gives 15.
   */
  int dp(float v){
    return Math.round(v*context.getResources().getDisplayMetrics().density);
  }

  public void show(){
    new OlistRequest(this){
      @Override
      protected void onOlist(JSONObject o_list){
        new OfferDialog(UiHost.this,o_list).show();
      }

      @Override
      protected void onCheckin(JSONObject o){
        new OfferDialog(UiHost.this,o).show();
      }
    }.send();
  }
}
