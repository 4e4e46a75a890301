/*
 * Runs one ApiRequest off the main thread. It sends the request's params as the query of an HTTP
 * GET, parses the whole reply as JSON, and hands the result to the request on the main looper.
 */
package me.sdk.offers.core;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

final class ApiCall
extends Thread{

  final ApiRequest request;

  ApiCall(ApiRequest request){
    this.request=request;
  }

  @Override
  public void run(){
    final JSONObject res=fetch();
    // The progress dialog is dismissed every time, but the callback is skipped once the request is
    // cancelled; res is null after any failure in fetch.
    new Handler(Looper.getMainLooper()).post(new Runnable(){
      @Override
      public void run(){
        request.progressDialog.dismiss();
        if(!request.cancelled){
          request.onResponse(request.params.get("act"),res,ApiCall.this);
        }
      }
    });
  }

  private JSONObject fetch(){
    String query="";
    try{
      for(Map.Entry<String,String> e:request.params.entrySet()){
        // The first pair opens with ? and each later pair with &, so act=olist alone gives
        // ?act=olist; the pair order follows the HashMap.
        query+=(query.isEmpty()?"?":"&")+URLEncoder.encode(e.getKey(),"UTF-8")+"="+URLEncoder.encode(e.getValue(),"UTF-8");
      }
      try(InputStream in=new URL(request.url+query).openStream()){
        // The \A delimiter makes the Scanner return the whole body as one token.
        return new JSONObject(new Scanner(in,"UTF-8").useDelimiter("\\A").next());
      }
    }catch(Exception e){
      return null;
    }
  }
}
