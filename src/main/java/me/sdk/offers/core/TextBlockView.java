/*
 * Custom view that wraps plain text into lines. setText builds a block; onMeasure lays that block
 * out into LayoutItems at the given width and sums their heights; onDraw stacks the items down
 * from the top.
 */
package me.sdk.offers.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TextBlockView
extends View{

  final PaintCache paints=new PaintCache();
  final List<LayoutItem> lines=new ArrayList<LayoutItem>();
  TextBlock block;

  public TextBlockView(Context context,AttributeSet attrs){
    super(context,attrs);
  }

  void setText(CharSequence text){
    TextStyle style=new TextStyle();
    style.color=Color.BLACK;
    // Pixel size is 16 scaled by density, so density 2 gives 32.
    style.textSize=16*getResources().getDisplayMetrics().density;
    block=new TextBlock(new TextBuffer(text.toString().toCharArray(),0,text.length()),style);
    requestLayout();
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
    // Only the size is read, so the spec's mode never changes the layout width.
    int width=MeasureSpec.getSize(widthMeasureSpec);
    int height=0;
    lines.clear();
    if(block!=null){
      new TextLine(block,0,block.text.count).layout(paints,width,new LineSink(){
        @Override
        public void add(LayoutItem item){
          lines.add(item);
        }
      });
      for(LayoutItem line:lines){
        height+=line.height;
      }
    }
    // resolveSize caps the summed height under AT_MOST and takes the spec size under EXACTLY.
    setMeasuredDimension(width,resolveSize(height,heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas){
    int y=0;
    for(LayoutItem line:lines){
      line.draw(paints,0,canvas,0,y);
      y+=line.height;
    }
  }
}
