/*
 * Click listener that ignores the click; unlike ResetSelectionListener, it leaves selectedIndex
 * untouched.
 */
package com.fh.qmydh;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

	final DialogHandler owner;

	CancelListener(DialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
