/*
 * Maps three horizontal alignments to Android gravity and applies one to a TextView while keeping
 * its vertical gravity. Each constant carries a byte code from 0 to 2.
 */
package me.sdk.offers.core;

import android.view.Gravity;
import android.widget.TextView;

public enum Alignment{
  left(0),
  center(1),
  right(2),
  ;
  public final byte value;
  
  private Alignment(int v){
    this.value=(byte)v;
  }
  
  public void applyTo(TextView t){
    int g;
    switch(this){
      default:
      case left:    g=Gravity.LEFT;  break;
      case right:   g=Gravity.RIGHT; break;
      case center:  g=Gravity.CENTER_HORIZONTAL; break;
    }
    // Only the three horizontal flags are cleared, so a setting such as CENTER_VERTICAL survives a
    // switch to right.
    t.setGravity(g | (t.getGravity() & (~(Gravity.LEFT|Gravity.RIGHT|Gravity.CENTER_HORIZONTAL))));
  }
  
  public static Alignment[] copyValues(){
    return values().clone();
  }
}
