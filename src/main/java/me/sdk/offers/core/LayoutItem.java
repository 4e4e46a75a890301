/*
 * Unit with a height that draws at x,y and lays itself out into a LineSink.
 */
package me.sdk.offers.core;

import android.graphics.Canvas;

abstract class LayoutItem{

  int height;

  abstract void draw(PaintCache paintHub,int rtl,Canvas canvas,int x,int y);

  abstract void layout(PaintCache paintHub,int width,LineSink commit);
}
