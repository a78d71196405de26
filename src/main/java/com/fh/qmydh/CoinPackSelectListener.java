/*
 * Records which coin pack the user ticked in the single-choice list, storing its position in
 * MainActivity.selectedIndex for BuyCoinListener to read.
 */
package com.fh.qmydh;

import android.content.DialogInterface;

final class CoinPackSelectListener implements DialogInterface.OnClickListener {

	final DialogHandler owner;

	CoinPackSelectListener(DialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.selectedIndex = which;

	}

}
