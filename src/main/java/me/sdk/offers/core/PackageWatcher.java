/*
 * Waits for one named package to be installed, then marks the saved check-in as installed.
 */
package me.sdk.offers.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class PackageWatcher{

  static void watch(final String pkg){
    IntentFilter filter=new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    filter.addDataScheme("package");
    SdkApp.instance().registerReceiver(new BroadcastReceiver(){
      @Override
      public void onReceive(Context context,Intent intent){
        // Broadcasts for other packages leave the receiver registered; the matching one updates
        // the state only if a check-in is saved, then unregisters, so it acts once.
        if(pkg.equals(intent.getData().getSchemeSpecificPart())){
          CheckinState state=CheckinState.load();
          if(state!=null){
            CheckinState.save(OfferStatus.installed,state.info);
          }
          SdkApp.instance().unregisterReceiver(this);
        }
      }
    },filter);
  }
}
