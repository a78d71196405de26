/*
 * Stand-in for the billing SDK's result codes: those the game reads and those the stand-in reports.
 * 101 is left alone: PurchaseListener.onQueryFinish reads it as "found, already bought".
 */
package mm.purchasesdk;

public final class PurchaseCode {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int AUTH_OK = 104;
	public static final int NOT_PAID = 401;
}
