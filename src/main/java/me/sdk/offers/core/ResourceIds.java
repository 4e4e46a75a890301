/*
 * Looks up a resource ID in the app's own package, with the type defaulting to id; getIdentifier
 * gives 0 when the resource is absent.
 */
package me.sdk.offers.core;

import android.content.Context;

final class ResourceIds{

  static int find(String type,String name){
    Context c=SdkApp.instance();
    return c.getResources().getIdentifier(name,type.isEmpty()?"id":type,c.getPackageName());
  }
}
