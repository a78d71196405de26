/*
 * Static player state: the current power, and upgrade levels read by ability index.
 */
package com.fh.qmydh.data;

public final class Player {
	/*当前体力*/
	public static int power = 0;
	/*各项能力的升级值，0 号能力提高体力上限*/
	public static int[] upgrades = new int[1];

	public static int upgradeLevel(int index) {
		return upgrades[index];
	}
}
