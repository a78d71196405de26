/*
 * Stand-in for the billing SDK's listener interface (the real SDK is not to be had here):
 * the callbacks that PurchaseListener overrides.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();

	void onBillingFinish(int code, HashMap arg1);

	void onUnsubscribeFinish(int code);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap arg1);
}
