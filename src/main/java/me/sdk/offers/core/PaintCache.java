/*
 * Reuses one anti-aliased Paint per TextStyle object; TextStyle defines no equals, so keys match
 * by identity and later size or color edits are ignored.
 */
package me.sdk.offers.core;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

final class PaintCache{

  private final Map<TextStyle,Paint> paints=new HashMap<TextStyle,Paint>();

  Paint paintFor(TextStyle style){
    Paint p=paints.get(style);
    if(p==null){
      p=new Paint(Paint.ANTI_ALIAS_FLAG);
      p.setTextSize(style.textSize);
      p.setColor(style.color);
      paints.put(style,p);
    }
    return p;
  }
}
