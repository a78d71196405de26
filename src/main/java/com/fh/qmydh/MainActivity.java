/*
 * Android entry point of the game. onCreate starts the libGDX MainGame, shows a progress dialog,
 * and initialises the billing SDK with a PurchaseListener that later closes that dialog. Static
 * fields expose the billing objects and a DialogHandler, so code without the activity can open the
 * purchase dialogs through showPowerDialog and showCoinDialog, which only post messages 1 and 0.
 * selectedIndex is the selection shared by the dialog listeners.
 */
package com.fh.qmydh;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fh.qmydh.data.Player;

import mm.purchasesdk.Purchase;

public class MainActivity extends AndroidApplication {
	static PurchaseListener purchaseListener;
	static Context appContext;
	private ProgressDialog progressDialog;
	private static Handler messageHandler;
	int selectedIndex = 0;
	public static Purchase purchase;

	public static void showCoinDialog(){
		Message msg = Message.obtain();
		msg.what = 1;
		// messageHandler is null until onCreate runs, so calling this earlier throws a
		// NullPointerException.
		messageHandler.sendMessage(msg);
	}
	
	/**
	 * Adds bought power, clamped to a cap of 6 plus Player.upgradeLevel(0), and the cap is itself
	 * limited to 26. For example, upgrade level 4 gives a cap of 10; power 7 plus 5 is 12, so
	 * power becomes 10. A value already above the cap is lowered to it.
	 */
	public static void addPower(int aValue){
		//体力上限为6加上升级值，最多26
		int maxPower = 6 + Player.upgradeLevel(0);
		maxPower = maxPower > 26 ? 26 : maxPower;
		
		if(Player.power+aValue <= maxPower){
			Player.power += aValue;
		}else{
			Player.power = maxPower;
		}
	}
	
	public static void showPowerDialog(){
		Message msg = Message.obtain();
		msg.what = 0;
		messageHandler.sendMessage(msg);
	}
	
	public final void dismissProgressDialog() {
	    if (progressDialog != null && progressDialog.isShowing()) {
	      progressDialog.dismiss();
	    }
	  }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here on the activity's thread, so the dialog messages are handled there.
        messageHandler = new DialogHandler(this);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = false;
        initialize(new MainGame(), cfg);
        DismissHandler dismissHandler = new DismissHandler(this);
        progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("请稍候...");
		progressDialog.show();
		
		//初始化purchase对象，并进行初始化init操作
		appContext = this;
		purchaseListener = new PurchaseListener(this,dismissHandler);
		purchase = Purchase.getInstance();
		// Errors from setAppInfo or init are only printed, and onCreate carries on.
		try {
			purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
			purchase.init(MainActivity.appContext, purchaseListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
