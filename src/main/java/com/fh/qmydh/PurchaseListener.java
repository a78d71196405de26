/*
 * Receives the billing SDK callbacks for MainActivity. onInitFinish posts message 10000 so
 * DismissHandler closes the startup progress dialog. onBillingFinish reads the result map and, on
 * success, matches the pay code back to what BuyCoinListener or BuyPowerListener ordered, adding
 * money through Money.add or power through MainActivity.addPower. Query and unsubscribe results
 * are only printed. Each result callback ends by closing the progress dialog, which does nothing
 * if it is not showing.
 */
package com.fh.qmydh;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.fh.qmydh.data.Money;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

//对各种操作结果的监听
public final class PurchaseListener implements OnPurchaseListener {
	private final String logTag = "IAPListener";
	private DismissHandler dismissHandler;
	private MainActivity activity;

	/**
	 * context must be a MainActivity; the cast fails otherwise.
	 */
	public PurchaseListener(Context context,DismissHandler dismissHandler) {
		this.activity = (MainActivity) context;
		this.dismissHandler = dismissHandler;
	}
	//计费开始
	@Override
	public void onBeforeApply() {
	}
	//计费结束
	@Override
	public void onAfterApply() {
	}
	//下载开始
	@Override
	public void onBeforeDownload() {


	}
	//下载结束
	@Override
	public void onAfterDownload() {
	}
	//计费完成，根据paycode发放金钱或体力
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(logTag, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		// 商品的唯一标识
		String paycode = null;
		// 交易流水号
		String tradeID = null;
		// 请求的orderID
		String orderID = null;
		// 剩余时间
		String leftday = null;
		//订购类型
		String orderType = null;
		dismissHandler.obtainMessage(10001);
		// Keys are read only when the map is present, and blank values are left out of the result
		// text. For example, a non-empty OrderId appends ",OrderID ： " plus the id.
		if (arg1 != null) {
			leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftday;
			}
			orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result = result + ",OrderID ： " + orderID;
			}
			paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result = result + ",Paycode:" + paycode;
			}
			tradeID = (String) arg1.get("TradeID");
			if (tradeID != null && tradeID.trim().length() != 0) {
				result = result + ",tradeID:" + tradeID;
			}
			orderType = (String) arg1.get("OrderType");
			if (orderType != null && orderType.trim().length() != 0) {
				result = result + ",ORDERTYPE:" + orderType;
			}
		}
		// Turns null into an empty string so the equals chain below cannot throw.
		if (paycode == null) {
			paycode = "";
		}
		// Any status other than ORDER_OK or AUTH_OK clears the pay code, so no branch below
		// matches and nothing is granted. The SDK reason then replaces the result text.
		if (code != PurchaseCode.ORDER_OK && code != PurchaseCode.AUTH_OK) {
			result = "订购结果：" + Purchase.getReason(code);
			paycode = "";
		}
		//根据paycode增加金钱或体力
		if(paycode.equals("YOUR_PAYCODE_01")){
			System.out.println("+100money");
			Money.add(100);
		}else if(paycode.equals("YOUR_PAYCODE_02")){
			System.out.println("+1000000money");
			Money.add(10000);
		}else if(paycode.equals("YOUR_PAYCODE_03")){
			System.out.println("+20000money");
			Money.add(20000);
		}else if(paycode.equals("YOUR_PAYCODE_04")){
			System.out.println("+400000money");
			Money.add(40000);
		}else if(paycode.equals("YOUR_PAYCODE_05")){
			System.out.println("+51000money");
			Money.add(51000);
		}else if(paycode.equals("YOUR_PAYCODE_06")){
			System.out.println("+63000money");
			Money.add(63000);
		}else if(paycode.equals("YOUR_PAYCODE_07")){
			System.out.println("+88000money");
			Money.add(88000);
		}else if(paycode.equals("YOUR_PAYCODE_08")){
			System.out.println("+1150000money");
			Money.add(115000);
		}else if(paycode.equals("YOUR_PAYCODE_09")){
			System.out.println("+240000money");
			Money.add(240000);
		}else if(paycode.equals("YOUR_PAYCODE_10")){
			System.out.println("+375000money");
			Money.add(375000);
		}else if(paycode.equals("YOUR_PAYCODE_11")){
			// Power grants go through addPower, so its cap can absorb part of a purchase. For
			// example, adding 18 to a player at 2 with a cap of 6 leaves 6.
			System.out.println("+3power");
			MainActivity.addPower(3);
		}else if(paycode.equals("YOUR_PAYCODE_12")){
			System.out.println("+5power");
			MainActivity.addPower(5);
		}else if(paycode.equals("YOUR_PAYCODE_13")){
			System.out.println("+8power");
			MainActivity.addPower(8);
		}else if(paycode.equals("YOUR_PAYCODE_14")){
			System.out.println("+18power");
			MainActivity.addPower(18);
		}
		
		
		
		// Unlike onInitFinish, this closes the dialog directly instead of posting to
		// DismissHandler.
		activity.dismissProgressDialog();
		System.out.println(result);

	}
	//退订结果
	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		activity.dismissProgressDialog();
	}
	//初始化完成回调，初始化的结果
	@Override
	public void onInitFinish(int code) {
		Log.d(logTag, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);
		// The result text is carried in msg.obj, but DismissHandler acts only on what.
		Message msg = dismissHandler.obtainMessage(10000);
		msg.obj = result;
		msg.sendToTarget();
		
	}
	//查询订购结果
	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(logTag, "license finish, status code = " + code);
		// 商品的剩余时间
		String leftday = null;
		// 请求的orderID
		String orderID = null;
		// 商品的唯一标识
		String paycode = null;
		dismissHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 101 takes the purchased text and reads the map. Any other code reports the SDK
		// reason and never touches arg1, so a null map is harmless there.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftday;
			}
			orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result = result + ",OrderID ： " + orderID;
			}
			paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result = result + ",Paycode:" + paycode;
			}
		}
		
		System.out.println(result);

		activity.dismissProgressDialog();
	}

}
