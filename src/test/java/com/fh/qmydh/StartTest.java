/*
 * Starts MainActivity under Robolectric with the billing singleton replaced by a spy. It checks
 * that startup sets up MainGame and billing and shows a progress dialog until billing init
 * finishes.
 */
package com.fh.qmydh;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void startInitialisesGameAndBillingBehindWaitDialog() {
		Purchase billing = spy(Purchase.getInstance());
		// init does nothing here, so the stub never posts its own INIT_OK, and the test fires it
		// by hand later.
		doNothing().when(billing).init(any(), any());
		// Static mocking with real methods makes getInstance return the spy while the rest of the
		// class runs normally.
		try (MockedStatic<Purchase> sdk = mockStatic(Purchase.class, CALLS_REAL_METHODS)) {
			sdk.when(Purchase::getInstance).thenReturn(billing);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

			assertTrue(activity.getApplicationListener() instanceof MainGame);
			verify(billing).setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
			verify(billing).init(activity, MainActivity.purchaseListener);
			Dialog wait = ShadowDialog.getLatestDialog();
			assertTrue(wait instanceof ProgressDialog);
			assertTrue(wait.isShowing());

			MainActivity.purchaseListener.onInitFinish(PurchaseCode.INIT_OK);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(wait.isShowing());
		}
	}
}
