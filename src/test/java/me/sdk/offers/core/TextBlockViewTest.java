/*
 * Robolectric tests of TextBlockView's line layout. They set text, measure at an exact width with
 * an unspecified height, then read the TextLine items the view collected. Each line is read
 * through its start and length in the block's chars and measured with the cached Paint.
 */
package me.sdk.offers.core;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextBlockViewTest{

  final TextBlockView view=new TextBlockView(RuntimeEnvironment.getApplication(),null);

  /**
   * Line starts are indices into the whole char array, not relative to the buffer offset.
   */
  TextLine line(int i){
    return (TextLine)view.lines.get(i);
  }

  String text(int i){
    return new String(view.block.text.chars,line(i).start,line(i).length);
  }

  /**
   * Measures with the same cached Paint the layout used, so the widths compare directly.
   */
  float width(int i){
    return view.paints.paintFor(view.block.style).measureText(text(i));
  }

  /**
   * Exact width and unspecified height, so the measured height is the sum of the line heights.
   */
  void measure(int width){
    view.measure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
  }

  @Test
  public void wrapsToTheWidth(){
    // Each wrapped line must fit within 200 px, and the lines joined must give back every
    // character, spaces included. With no padding, every line has the same height.
    String s="an offer text that is much wider than its view",all="";
    view.setText(s);
    measure(200);
    for(int i=0;i<view.lines.size();i++){
      assertTrue(width(i)<=200);
      all+=text(i);
    }
    assertTrue(view.lines.size()>1);
    assertEquals(s,all);
    assertEquals(line(0).height*view.lines.size(),view.getMeasuredHeight());
  }

  @Test
  public void breaksAlignsAndPads(){
    // The mixed \n and \r\n breaks give three lines. The centered x offset is (1000 - width)/2
    // truncated, so a 40 px line gives 480. Top padding goes on the first line and bottom padding
    // on the last.
    view.setText("one\ntwo\r\nthree");
    measure(1000);
    int plain=line(0).height;
    view.block.style.align=Alignment.center.value;
    view.block.style.paddingTop=7;
    view.block.style.paddingBottom=5;
    measure(1000);
    assertEquals(3,view.lines.size());
    assertEquals("three",text(2));
    assertEquals((int)((1000-width(0))/2),line(0).xOffset);
    assertEquals(plain+7,line(0).height);
    assertEquals(plain+5,line(2).height);
    view.block.style.align=Alignment.right.value;
    measure(1000);
    assertEquals((int)(1000-width(2)),line(2).xOffset);
    // A buffer starting at offset 2 whose seven chars are one, a newline and two; the layout
    // starts at 2 and its second line must be two.
    view.block=new TextBlock(new TextBuffer("..one\ntwo".toCharArray(),2,7),view.block.style);
    view.lines.clear();
    new TextLine(view.block,2,7).layout(view.paints,1000,view.lines::add);
    assertEquals("two",text(1));
  }

  @Test
  public void alignmentAndZoomMode(){
    // applyTo must change only the horizontal gravity and keep BOTTOM, and the unknown zoom code
    // 42 falls back to the given default.
    TextView t=new TextView(view.getContext());
    t.setGravity(Gravity.LEFT|Gravity.BOTTOM);
    Alignment.right.applyTo(t);
    assertEquals(Gravity.RIGHT|Gravity.BOTTOM,t.getGravity());
    assertEquals(ZoomMode.zoom,ZoomMode.fromCode(42,ZoomMode.zoom));
  }
}
