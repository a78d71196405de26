/*
 * Builds the purchase dialogs when MainActivity posts a message: what 0 shows the power plans and
 * what 1 the coin packs. Each dialog wires a select listener that writes selectedIndex, a buy
 * listener that orders the matching pay code, and a cancel listener that resets the index, so all
 * three share that one field. Because the handler is created in onCreate, the dialogs are built on
 * that thread even when the static show methods are called from elsewhere.
 */
package com.fh.qmydh;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {

	final MainActivity activity;

	DialogHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Message 0 comes from MainActivity.showPowerDialog.
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("请您选择购买的体力套餐");

			// 初始化 cost数组
			final String[] cost = new String[] { "￥6.00元恢复3点体力",
					"￥8.00元恢复5点体力", "￥10.00元恢复8点体力", "￥20.00元恢复18点体力" };

			// 设置对话框默认点击的是 哪个item
			int defaultSelection = 0;
			// The item order here must match the index-to-pay-code order in BuyPowerListener.
			builder.setSingleChoiceItems(cost, defaultSelection,
					new PowerPlanSelectListener(this));

			// 购买监听事件
			builder.setPositiveButton("购  买", new BuyPowerListener(this));

			// 取消监听
			builder.setNegativeButton("取  消", new ResetSelectionListener(this));
			builder.show();
			break;
		case 1:
			AlertDialog.Builder coinDialog = new AlertDialog.Builder(activity);
			coinDialog.setTitle("请您选择购买的游戏金钱套餐");
			final String[] coinCost = new String[] { "￥0.01元增加100游戏金钱",
					"￥1.00元增加10000游戏金钱", "￥2.00元增加20000游戏金钱",
					"￥4.00元增加40000游戏金钱", "￥5.00元增加51000游戏金钱",
					"￥6.00元增加63000游戏金钱", "￥8.00元增加88000游戏金钱",
					"￥10.00元增加115000游戏金钱", "￥20.00元增加240000游戏金钱",
					"￥30.00元增加375000游戏金钱" };
			int defaultCoinSelection = 0;
			// The list uses the same ten-item order as BuyCoinListener. Its default of 0 matches
			// the value the listeners reset to, so an untouched list buys the first pack.
			coinDialog.setSingleChoiceItems(coinCost, defaultCoinSelection,
					new CoinPackSelectListener(this));
			coinDialog.setPositiveButton("购  买", new BuyCoinListener(this));
			coinDialog.setNegativeButton("取  消", new ResetSelectionListener(this));
			coinDialog.show();
			break;
		}
	} // --> end handleMessage
}
