/*
 * Drives MainActivity's coin and power purchase dialogs under Robolectric, with the billing stub
 * answering on the main looper. Orders grant nothing until the stub is set to paid, cancel resets
 * the selection, and addPower respects its caps.
 */
package com.fh.qmydh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.fh.qmydh.data.Money;
import com.fh.qmydh.data.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	private MainActivity activity;

	/**
	 * Money and Player are static, so each test starts from 0 with an upgrade level of 20.
	 */
	@Before
	public void start() {
		Money.money = 0;
		Player.power = 0;
		Player.upgrades[0] = 20;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The stub is a singleton, so its paid flag must not leak into later tests.
	 */
	@After
	public void unpay() {
		Purchase.getInstance().setPaid(false);
	}

	private AlertDialog open(boolean power, int packs) {
		if (power) {
			MainActivity.showPowerDialog();
		} else {
			MainActivity.showCoinDialog();
		}
		// Idling the main looper runs posted work so the dialog shows; it must offer packs items
		// with the first one checked.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(packs, dialog.getListView().getCount());
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		return dialog;
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling also runs any billing answer the stub posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void buy(boolean power, int packs, int item) {
		AlertDialog dialog = open(power, packs);
		shadowOf(dialog).clickOnItem(item);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, activity.selectedIndex);
	}

	@Test
	public void coinPackIsPaidForBeforeItIsGranted() {
		buy(false, 10, 3);
		assertEquals(0, Money.money);

		Purchase.getInstance().setPaid(true);
		buy(false, 10, 3);
		assertEquals(40000, Money.money);
	}

	@Test
	public void powerPackIsPaidForBeforeItIsGranted() {
		buy(true, 4, 2);
		assertEquals(0, Player.power);

		Purchase.getInstance().setPaid(true);
		buy(true, 4, 2);
		assertEquals(8, Player.power);
	}

	@Test
	public void cancelPutsTheSelectionBackToTheFirstPack() {
		Purchase.getInstance().setPaid(true);
		AlertDialog dialog = open(true, 4);
		shadowOf(dialog).clickOnItem(3);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		// The reopened dialog is back on item 0, so OK buys the first power pack, worth 3 power.
		press(open(true, 4), DialogInterface.BUTTON_POSITIVE);
		assertEquals(3, Player.power);
	}

	@Test
	public void powerStopsAtSixPlusUpgradeAndNeverPasses26() {
		// With upgrade 4 the cap is 6 + 4 = 10, so 8 + 3 stops at 10. With upgrade 30 the limit of
		// 26 applies instead, so 10 + 18 + 18 stops at 26.
		Player.upgrades[0] = 4;
		MainActivity.addPower(3);
		MainActivity.addPower(5);
		assertEquals(8, Player.power);
		MainActivity.addPower(3);
		assertEquals(10, Player.power);

		Player.upgrades[0] = 30;
		MainActivity.addPower(18);
		MainActivity.addPower(18);
		assertEquals(26, Player.power);
	}
}
