/*
 * Robolectric tests that run the offer flow end to end against a local HTTP server. Each test sets
 * the answer body, shows a UiHost, waits for the ApiCall thread and the main looper, then checks
 * the latest dialog, the saved check-in state or the toasts. The handler records the decoded
 * query, so tests can check what was sent.
 */
package me.sdk.offers.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffersTest{

  /**
   * Check-in info JSON; its o_pkg_name is the package the install watcher waits for.
   */
  final String checkin="{\"o_pkg_name\":\"org.sample.app\"}";
  HttpServer server;
  String answer;
  String query;
  Activity activity;

  @Before
  public void start() throws Exception{
    // Port 0 lets the system pick a free port, which init below reads back.
    server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
    // Every path answers 200 with the current answer; a length of 0 makes the body chunked, with
    // its size not known in advance.
    server.createContext("/",x->{
      query=x.getRequestURI().getQuery();
      x.sendResponseHeaders(200,0);
      x.getResponseBody().write(answer.getBytes("UTF-8"));
      x.close();
    });
    server.start();
    activity=Robolectric.buildActivity(Activity.class).setup().get();
    Sdk.init(activity,"http://127.0.0.1:"+server.getAddress().getPort()+"/");
  }

  @After
  public void stop(){
    server.stop(0);
  }

  /**
   * Joins each live ApiCall so the fetch is done, then idles the main looper so the posted result
   * runs; with no new dialog, the latest one is still the progress dialog.
   */
  Dialog answered() throws Exception{
    for(Thread t:Thread.getAllStackTraces().keySet()){
      if(t instanceof ApiCall) t.join();
    }
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  Dialog show(String answer) throws Exception{
    this.answer=answer;
    new UiHost(activity).show();
    return answered();
  }

  /**
   * Reads back the text given to the dialog's TextBlockView, from index 0 up to count.
   */
  String shown(Dialog d){
    TextBlock block=((TextBlockView)((OfferDialog)d).findView("content")).block;
    return new String(block.text.chars,0,block.text.count);
  }

  /**
   * Broadcasts a package-added intent for pkg, lets the receiver run on the main looper, and
   * returns the status saved afterwards.
   */
  OfferStatus statusAfterInstall(String pkg){
    activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,Uri.parse("package:"+pkg)));
    shadowOf(Looper.getMainLooper()).idle();
    return CheckinState.load().status;
  }

  @Test
  public void showsOfferList() throws Exception{
    // The query must carry act=olist and the device JSON with this package name, and the dialog
    // shows only the olist object.
    Dialog d=show("{\"success\":1,\"olist\":{\"o_title\":\"Play\"}}");
    assertTrue(query.contains("act=olist"));
    assertTrue(query.contains("\"package\":\"me.sdk.offers.core\""));
    assertEquals("{\"o_title\":\"Play\"}",shown(d));
  }

  @Test
  public void checkinIsSavedAndWatched() throws Exception{
    // A file with status 9 matches no OfferStatus and loads as null. A check-in answer is then
    // shown and saved, and only the install of its own package moves the status to installed.
    assertNull(CheckinState.load());
    JsonFiles.write(Sdk.stateFile(),new JSONObject("{\"status\":9,\"info\":{}}"));
    assertNull(CheckinState.load());
    assertEquals(checkin,shown(show("{\"success\":1,\"ocheckin\":"+checkin+"}")));
    assertEquals(checkin,CheckinState.load().info.toString());
    assertEquals(OfferStatus.checkined,statusAfterInstall("org.other.app"));
    assertEquals(OfferStatus.installed,statusAfterInstall("org.sample.app"));
  }

  @Test
  public void initWatchesSavedCheckin() throws Exception{
    // The check-in is saved before init, so init itself has to register the watcher.
    CheckinState.save(OfferStatus.checkined,new JSONObject(checkin));
    Sdk.init(activity,"");
    assertEquals(OfferStatus.installed,statusAfterInstall("org.sample.app"));
  }

  @Test
  public void failureShowsToast() throws Exception{
    // Covers two failure routes, an answer with success 0 and no server at all, so the fetch
    // yields null; each must show exactly one toast.
    assertFalse(show("{\"success\":0}") instanceof OfferDialog);
    server.stop(0);
    assertFalse(show("") instanceof OfferDialog);
    assertEquals(2,ShadowToast.shownToastCount());
  }

  @Test
  public void cancelledRequestShowsNothing() throws Exception{
    // The progress dialog is cancelled before answered() idles the main looper, so the posted
    // result finds the cancelled flag set.
    answer="{\"success\":1,\"olist\":{}}";
    new UiHost(activity).show();
    Dialog d=ShadowDialog.getLatestDialog();
    shadowOf(d).getOnCancelListener().onCancel(d);
    assertFalse(answered() instanceof OfferDialog);
  }
}
