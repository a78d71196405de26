/*
 * Closes MainActivity's progress dialog when it receives message 10000, which
 * PurchaseListener.onInitFinish sends after billing init; any other what is ignored.
 */
package com.fh.qmydh;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

//收到初始化完成消息后关闭进度框
public final class DismissHandler extends Handler {
	  private MainActivity activity;

	  public DismissHandler(Activity activity) {
	    // The cast requires the activity passed in to be a MainActivity, else a ClassCastException
	    // is thrown.
	    this.activity = (MainActivity) activity;
	  }

	  @Override
	  public final void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    switch (msg.what) {
	      case 10000:
	        activity.dismissProgressDialog();
	        break;
	      default:
	        break;
	    }
	  }
}
