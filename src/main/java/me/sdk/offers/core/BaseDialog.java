/*
 * Base for popup dialogs with no title bar whose layout and views are looked up by resource name
 * through ResourceIds. onCreate inflates the layout a subclass names and sizes the window to the
 * display width less 10 dp. It sets a transparent padded background and then calls initViews, so
 * subclasses look up their views after the layout is set. The name-based helpers return null or do
 * nothing when a name does not resolve. Cancelling only dismisses the dialog.
 */
package me.sdk.offers.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

abstract class BaseDialog
extends Dialog
implements DialogInterface.OnCancelListener{
  
  UiHost
    host;
  
  protected View contentView;
  
  protected
  BaseDialog(UiHost host){
    super(host.context);
    this.host=host;
  }
  
  protected abstract
  String getLayoutName();
  
  @Override
  protected
  void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.requestFeature(Window.FEATURE_NO_TITLE);

    String layoutName=getLayoutName();
    int contentViewId = ResourceIds.find("layout", layoutName);
    // An id of zero or below means the layout name did not resolve; the dialog then shows no
    // content and contentView stays null.
    if (contentViewId > 0) {
      contentView=getLayoutInflater().inflate(contentViewId,null);
      setContentView(contentView);
    }
    
    // The window spans the display width less 10 dp, and its height wraps its content.
    window.setLayout(host.context.getResources().getDisplayMetrics().widthPixels-host.dp(10.0F),LayoutParams.WRAP_CONTENT);
    ShapeDrawable bg=new ShapeDrawable(new RectShape());
    int paddingVal=host.dp(6.0F);
    bg.setPadding(paddingVal,paddingVal,paddingVal,paddingVal);
    // The transparent rectangle only gives the window 6 dp of padding on every side.
    bg.getPaint().setColor(Color.TRANSPARENT);
    window.setBackgroundDrawable(bg);
    
    this.setCancelable(true);
    // Back cancels the dialog and is routed to onCancel, but a touch outside it does nothing.
    this.setCanceledOnTouchOutside(false);
    this.setOnCancelListener(this);
    initViews();
  }
  
  public final
  View findView(String idName){
    View v=null;
    // Ids are looked up with an empty type, unlike the layout lookup in onCreate.
    int id=ResourceIds.find("",idName);
    if(id>0){
      v=findViewById(id);
    }
    return v;
  }
  
  protected abstract
  void initViews();
  
  final
  void setTextByName(String idName,CharSequence text){
    int id=ResourceIds.find("",idName);
    if(id>0){
      View x=findViewById(id);
      // A view that is missing or is not a TextView is skipped without error.
      if(x instanceof TextView) ((TextView)x).setText(text);
    }
  }
  
  public static
  View findViewByName(View parent,String idName){
    View v=null;
    int id=ResourceIds.find("",idName);
    if(id>0){
      v=parent.findViewById(id);
    }
    return v;
  }
  
  public static
  void setTextOf(View parent,String idName,CharSequence text){
    int id=ResourceIds.find("",idName);
    if(id>0){
      View x=parent.findViewById(id);
      if(x instanceof TextView) ((TextView)x).setText(text);
    }
  }
  
  @Override
  public void onCancel(DialogInterface dialog){
    dialog.dismiss();
  }
  
}
