/*
 * Handles the buy button of the coin pack dialog. It maps the pack index that
 * CoinPackSelectListener stored on MainActivity to one of ten pay codes, starts an order through
 * the shared Purchase object, then puts the index back to 0. The money itself is granted later in
 * PurchaseListener.onBillingFinish, which matches the same pay codes.
 */
package com.fh.qmydh;

import android.content.DialogInterface;

final class BuyCoinListener implements DialogInterface.OnClickListener {

    final DialogHandler owner;

    BuyCoinListener(DialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	System.out.println(owner.activity.selectedIndex+"");
    	String tradeCode = "";
    	// Indexes 0..9 follow the order of the ten entries in the coin list built in
    	// DialogHandler. For example, index 1 (10000 money) gives the second pay code. Any other
    	// index leaves tradeCode empty, and the order is still sent.
    	if(owner.activity.selectedIndex == 0){
    		System.out.println("100money");
    		tradeCode = "YOUR_PAYCODE_01";
    	}else if(owner.activity.selectedIndex == 1){
    		System.out.println("10000money");
    		tradeCode = "YOUR_PAYCODE_02";
    	}else if(owner.activity.selectedIndex == 2){
    		System.out.println("20000money");
    		tradeCode = "YOUR_PAYCODE_03";
    	}else if(owner.activity.selectedIndex == 3){
    		System.out.println("40000money");
    		tradeCode = "YOUR_PAYCODE_04";
    	}else if(owner.activity.selectedIndex == 4){
    		System.out.println("51000money");
    		tradeCode = "YOUR_PAYCODE_05";
    	}else if(owner.activity.selectedIndex == 5){
    		System.out.println("63000money");
    		tradeCode = "YOUR_PAYCODE_06";
    	}else if(owner.activity.selectedIndex == 6){
    		System.out.println("88000money");
    		tradeCode = "YOUR_PAYCODE_07";
    	}else if(owner.activity.selectedIndex == 7){
    		System.out.println("115000money");
    		tradeCode = "YOUR_PAYCODE_08";
    	}else if(owner.activity.selectedIndex == 8){
    		System.out.println("240000money");
    		tradeCode = "YOUR_PAYCODE_09";
    	}else if(owner.activity.selectedIndex == 9){
    		System.out.println("375000money");
    		tradeCode = "YOUR_PAYCODE_10";
    	}
    	
    	// The statics used here are set in MainActivity.onCreate, so this needs onCreate to have
    	// run first.
    	MainActivity.purchase.order(MainActivity.appContext, tradeCode, MainActivity.purchaseListener);
    	// Resetting keeps the index in line with the next dialog's default selection of item 0.
    	owner.activity.selectedIndex = 0;
    }
}
