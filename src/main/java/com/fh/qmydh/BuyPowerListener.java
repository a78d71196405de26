/*
 * Power counterpart of BuyCoinListener: the buy button of the power plan dialog turns the index
 * set by PowerPlanSelectListener into one of four pay codes, orders it through
 * MainActivity.purchase and resets the index to 0.
 */
package com.fh.qmydh;

import android.content.DialogInterface;

final class BuyPowerListener implements DialogInterface.OnClickListener {

	final DialogHandler owner;

	BuyPowerListener(DialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		System.out.println(owner.activity.selectedIndex + "");
		String tradeCode = "";
		// Indexes 0..3 follow the four plans listed in DialogHandler case 0. For example, index 2
		// (8 power) yields the third pay code here.
		if (owner.activity.selectedIndex == 0) {
			System.out.println("3tl");
			tradeCode = "YOUR_PAYCODE_11";
		}else if (owner.activity.selectedIndex == 1) {
			System.out.println("5tl");
			tradeCode = "YOUR_PAYCODE_12";
		}else if (owner.activity.selectedIndex == 2) {
			System.out.println("8tl");
			tradeCode = "YOUR_PAYCODE_13";
		}else if (owner.activity.selectedIndex == 3) {
			System.out.println("18tl");
			tradeCode = "YOUR_PAYCODE_14";
		}
		
		MainActivity.purchase.order(MainActivity.appContext, tradeCode,
				MainActivity.purchaseListener);
		owner.activity.selectedIndex = 0;
	}
}
