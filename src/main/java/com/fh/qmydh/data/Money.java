/*
 * Keeps the game's money as one static total that add changes by a signed amount.
 */
package com.fh.qmydh.data;

public final class Money {
	/*游戏金钱*/
	public static int money = 0;

	public static void add(int aValue) {
		money += aValue;
	}
}
