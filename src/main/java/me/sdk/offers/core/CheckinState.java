/*
 * Persists an offer status and its info object as one JSON file at Sdk.stateFile, under the keys
 * status and info. load rebuilds the state only when both fields are present and the code maps to
 * a status; otherwise it returns null.
 */
package me.sdk.offers.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckinState{
     final OfferStatus status;
     final JSONObject info;
     
     private CheckinState(OfferStatus status,JSONObject info){
        this.status=status;
        this.info=info;
     }
     
    static CheckinState load(){
      try{
        JSONObject x=JsonFiles.read(Sdk.stateFile());
        if(x!=null){
          OfferStatus status=OfferStatus.fromCode(x.optInt("status"));
          JSONObject info=x.optJSONObject("info");
          if(status!=null && info!=null){
            return new CheckinState(status,info);
          }
        }
      }catch(Throwable t){ }
      return null;
    }
    
    static void save(OfferStatus status,JSONObject info){
      JSONObject x=new JSONObject();
      try{
        x.put("status",status.code);
        x.put("info",info);
        JsonFiles.write(Sdk.stateFile(),x);
      }catch(JSONException e){
        // A JSONException is rethrown unchecked, so callers of save need no handling.
        throw new RuntimeException(e);
      }
    }
}
