/*
 * Base of a one-shot server request. Callers fill params and set url and progressDialog before
 * send(), which shows the dialog and starts an ApiCall thread. onResponse later gets the act param
 * as its flag.
 */
package me.sdk.offers.core;

import android.app.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

abstract class ApiRequest{

  final Map<String,String> params=new HashMap<String,String>();

  String url;
  ProgressDialog progressDialog;
  volatile boolean cancelled;

  void setUrl(String url){
    this.url=url;
  }

  void setProgressDialog(ProgressDialog progressDialog){
    this.progressDialog=progressDialog;
  }

  void cancel(){
    cancelled=true;
  }

  void send(){
    progressDialog.show();
    new ApiCall(this).start();
  }

  public abstract void onResponse(String flag,Object res,ApiCall c);
}
