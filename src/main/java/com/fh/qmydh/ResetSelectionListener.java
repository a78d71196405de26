/*
 * Cancel-button handler for both purchase dialogs. It puts MainActivity.selectedIndex back to 0 so
 * it matches the next dialog, whose default selection is item 0.
 */
package com.fh.qmydh;

import android.content.DialogInterface;

final class ResetSelectionListener implements DialogInterface.OnClickListener {

    final DialogHandler owner;

    ResetSelectionListener(DialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	owner.activity.selectedIndex = 0;
    }
}
