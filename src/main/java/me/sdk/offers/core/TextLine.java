/*
 * A run of characters in a parent TextBlock's buffer that lays itself out into one or more
 * drawable lines. layout measures the style's font and glyph widths, then splits the run at CR,
 * LF, CRLF, or where the width would pass the available width. Each finished line is added to the
 * LineSink, and the final piece reuses this object. applyAlignment adds the style's top and bottom
 * padding to lines at the buffer's ends and sets the horizontal offset. draw paints the range at
 * that offset and baseline.
 */
package me.sdk.offers.core;

import android.graphics.Canvas;
import android.graphics.Paint;

final class TextLine extends LayoutItem{
    /**
     * Distance from the top of the line to the baseline, taken from the font's top metric rounded
     * up.
     */
    int ascent;
    int xOffset=0;
    
    final TextBlock parent;
    
    int start;
    int length;
    
    public TextLine(TextBlock parent,int start,int length){
      this.parent=parent;
      this.start=start;
      this.length=length;
    }
    
    /**
     * Copies the font metrics from the line being split, so split pieces need no new measuring.
     */
    private TextLine(TextLine base,int start,int length){
      this.parent=base.parent;
      this.start=start;
      this.length=length;
      this.ascent=base.ascent;
      this.height=base.height;
    }
    
    // first and last lines of the block carry the style's vertical padding
    private void applyAlignment(double lineWidth,int blockWidth){
      if(start<=parent.text.offset){
        height+=parent.style.paddingTop;
      }
      if((start+length)>=(parent.text.offset+parent.text.count)){
        height+=parent.style.paddingBottom;
      }
      switch(parent.style.align){
        default:break;
        case 0:
          xOffset=0;
          break;
        case 1:
          xOffset=(int)((blockWidth-lineWidth)/2d);
          break;
        case 2:
          xOffset=(int)(blockWidth-lineWidth);
          break;
      }
    }
    
    @Override
    public void draw(PaintCache paintHub,int rtl,Canvas canvas,int x,int y){
      TextBuffer characters=parent.text;
      int count=Math.min(this.length,characters.offset+characters.count - this.start);
      // The top padding was added to the height in applyAlignment; here it also moves the text
      // down.
      if(this.start<=parent.text.offset){
        y+=parent.style.paddingTop;
      }
      canvas.drawText(characters.chars, this.start, count, xOffset + x, ascent + y, paintHub.paintFor(parent.style));
    }
    
    @Override
    public void layout(PaintCache paintHub,int width,LineSink commit){
      Paint paint=paintHub.paintFor(parent.style);
      Paint.FontMetrics fm=new Paint.FontMetrics();
      paint.getFontMetrics(fm);
      ascent=(int)Math.ceil(-fm.top);
      this.height=ascent+(int)Math.ceil(fm.descent);
      // An empty run still commits one line, so blank text keeps its height.
      if(this.length==0){
        commit.add(this);
        return;
      }
      TextBuffer characters=parent.text;
      int count=Math.min(this.length,characters.offset+characters.count - this.start);
      // The length is clamped so the run never passes the end of the buffer.
      this.length=count;
      if(count==0){
        commit.add(this);
        return;
      }
      float[] textWidthBuffer=new float[count];
      char[] charsBuffer=characters.chars;
      int start=this.start;
      int end=start+count;
      // The widths are indexed from start, hence i-start below.
      paint.getTextWidths(charsBuffer,this.start,count,textWidthBuffer);
      int lineStart=start;
      for(;lineStart<end;){
        int i=lineStart;
        double lineWidth=0;
        for(;i<end;++i){
          char ic=charsBuffer[i];
          if(ic=='\r'){
            TextLine child=new TextLine(this,lineStart,i-lineStart);
            child.applyAlignment(lineWidth,width);
            commit.add(child);
            lineStart=i+1;
            // A CR followed by an LF is consumed as one break.
            if(i+1<end && charsBuffer[i+1]=='\n'){
              i++;
              lineStart++;
            }
            break;
          }else if(ic=='\n'){
            TextLine child=new TextLine(this,lineStart,i-lineStart);
            child.applyAlignment(lineWidth,width);
            commit.add(child);
            lineStart=i+1;
            break;
          }else{
            lineWidth+=textWidthBuffer[i-start];
            // The character that overflows moves to the next line, unless it is first on the line;
            // then it is kept so the loop always advances. With width 50 and characters 20 wide,
            // two fit and the third starts the next line.
            if(lineWidth>width){//need wrap
              if(i==lineStart){
                //must have one
                i++;
              }else{
                //roll back one
                lineWidth-=textWidthBuffer[i-start];
              }
              TextLine child=new TextLine(this,lineStart,i-lineStart);
              child.applyAlignment(lineWidth,width);
              commit.add(child);
              lineWidth=0;
              lineStart=i;
              break;
            }
          }
        }
        // True only when the inner loop reached the end without a break; the rest then becomes
        // this object's own range. A run that ends in a line break commits no trailing empty line.
        if(i>lineStart){
          this.start=lineStart;
          this.length=end-lineStart;
          this.applyAlignment(lineWidth,width);
          commit.add(this);
          break;
        }
      }
    }
  }
