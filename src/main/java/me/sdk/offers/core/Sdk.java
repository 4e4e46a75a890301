/*
 * Entry point of the library. init stores the application context and the API base, and registers
 * the install watcher again when a saved check-in is still pending. stateFile names checkin.json
 * in the files directory.
 */
package me.sdk.offers.core;

import android.content.Context;
import android.util.Log;

import java.io.File;

import org.json.JSONObject;

public final class Sdk{

  static Api api;

  public static void init(Context context,String apiUrl){
    SdkApp.context=context.getApplicationContext();
    api=new Api(apiUrl);
    CheckinState state=CheckinState.load();
    if(state!=null && state.status==OfferStatus.checkined){
      PackageWatcher.watch(state.info.optString("o_pkg_name"));
    }
  }

  static File stateFile(){
    return new File(SdkApp.instance().getFilesDir(),"checkin.json");
  }

  static void handleResponse(JSONObject j){
    Log.d("Sdk",j.toString());
  }
}
