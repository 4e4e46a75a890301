/*
 * Static holder for the application context; it is null until Sdk.init runs.
 */
package me.sdk.offers.core;

import android.content.Context;

final class SdkApp{

  static Context context;

  static Context instance(){
    return context;
  }
}
