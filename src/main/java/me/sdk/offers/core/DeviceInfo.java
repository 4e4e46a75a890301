/*
 * Builds a JSON description of the device and host app: model, SDK level and package name, plus
 * the Android ID when withId is set; collect() returns it as text.
 */
package me.sdk.offers.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceInfo{

  final JSONObject info=new JSONObject();

  DeviceInfo(Context context,boolean withId){
    try{
      info.put("model",Build.MODEL).put("sdk",Build.VERSION.SDK_INT).put("package",context.getPackageName());
      if(withId){
        info.put("android_id",Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID));
      }
    }catch(JSONException e){
      throw new RuntimeException(e);
    }
  }

  String collect(){
    return info.toString();
  }
}
