/*
 * Builds the olist API request with device details from the host context and a cancellable
 * progress dialog, then routes the JSON reply to subclasses. A successful reply carrying olist
 * goes to onOlist. Otherwise, an ocheckin object is saved as a checkined CheckinState, its
 * o_pkg_name goes to PackageWatcher, and the object goes to onCheckin. Any other reply, or none,
 * ends in a long toast.
 */
package me.sdk.offers.core;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import org.json.JSONObject;

abstract class OlistRequest
extends ApiRequest
implements DialogInterface.OnCancelListener{
  
  OlistRequest(UiHost host){
    this.setUrl(Sdk.api.url(""));
    this.params.put("act","olist");
    this.params.put("device",new DeviceInfo(host.context,true).collect());
    ProgressDialog progressDialog=new ProgressDialog(host.context);
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setOnCancelListener(this);
    progressDialog.setTitle("");
    
    this.setProgressDialog(progressDialog);
  }
  
  @Override
  public void onCancel(DialogInterface dialog){
    // Cancelling the progress dialog also cancels the request before the dialog is closed.
    cancel();
    dialog.dismiss();
  }
  
  @Override
  public final void onResponse(String flag,Object res,ApiCall c){
    JSONObject j=(JSONObject)res;
    String errMsg=null;
    if(j==null){
      errMsg="";
    }else{
      // Every non-null reply passes through Sdk.handleResponse first, whatever its success flag.
      Sdk.handleResponse(j);
      // success must be a positive number; a missing key reads as 0 and fails.
      if(j.optInt("success")>0){
        JSONObject olist=j.optJSONObject("olist");
        if(olist!=null){
          onOlist(olist);
          return;
        }else{
          JSONObject checkin=j.optJSONObject("ocheckin");
          if(checkin!=null){
            // Saving first means the check-in state is already on disk when onCheckin runs.
            CheckinState.save(
              OfferStatus.checkined,checkin
            );
            PackageWatcher.watch(checkin.optString("o_pkg_name"));
            onCheckin(checkin);
            return;
          }
        }
      }
      // This is reached when success fails or neither object is present, so errMsg is non-null on
      // every path that gets here.
      errMsg="";
    }
    if(errMsg!=null){
      Toast.makeText(SdkApp.instance(),errMsg,Toast.LENGTH_LONG).show();
    }
  }
  
  protected abstract
  void onOlist(JSONObject o_list);
  
  protected abstract
  void onCheckin(JSONObject o);
  
}
