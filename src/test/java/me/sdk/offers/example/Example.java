/*
 * Manual run that shows the offers UI against the server named by the api system property and
 * saves a picture of the result. It polls the main looper up to 500 times at 10 ms, about five
 * seconds, while the progress dialog is showing. If no newer dialog appeared, it prints a note and
 * stops; otherwise it draws the dialog's decor view into a bitmap and writes it as PNG.
 */
package me.sdk.offers.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import me.sdk.offers.core.Sdk;
import me.sdk.offers.core.UiHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// A host app's part, run by hand as the README says.
@RunWith(RobolectricTestRunner.class)
public class Example{

  @Test
  public void showOffers() throws Exception{
    Activity activity=Robolectric.buildActivity(Activity.class).setup().get();
    Sdk.init(activity,System.getProperty("api"));
    new UiHost(activity).show();
    Dialog progress=ShadowDialog.getLatestDialog();
    for(int i=0;i<500 && progress.isShowing();i++){
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Dialog shown=ShadowDialog.getLatestDialog();
    if(shown==progress){
      System.out.println("no dialog: a toast");
      return;
    }
    View v=shown.getWindow().getDecorView();
    // The bitmap is sized from the laid-out decor view, and createBitmap throws if either side is
    // 0.
    Bitmap b=Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    // PNG is lossless, so the quality value of 100 has no effect.
    try(FileOutputStream out=new FileOutputStream("target/offers.png")){
      b.compress(Bitmap.CompressFormat.PNG,100,out);
    }
    System.out.println(shown+" shown, saved as target/offers.png");
  }
}
