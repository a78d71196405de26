/*
 * Records which power plan the user ticked, storing its position in MainActivity.selectedIndex so
 * BuyPowerListener can map it to a pay code when buy is pressed.
 */
package com.fh.qmydh;

import android.content.DialogInterface;

final class PowerPlanSelectListener implements DialogInterface.OnClickListener {

	final DialogHandler owner;

	PowerPlanSelectListener(DialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which 是被选中的位置
		owner.activity.selectedIndex = which;
	}
}
