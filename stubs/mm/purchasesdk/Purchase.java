/*
 * Stand-in for the billing SDK: no payment is made. It answers init and order later on the main
 * thread, as the SDK does, and leaves every order unpaid unless a test calls setPaid(true).
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public final class Purchase {
	private static final Purchase instance = new Purchase();

	private boolean paid = false;

	private Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, final OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(PurchaseCode.INIT_OK);
			}
		});
	}

	public void order(Context context, String paycode, final OnPurchaseListener listener) {
		final int code = paid ? PurchaseCode.ORDER_OK : PurchaseCode.NOT_PAID;
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("OrderId", UUID.randomUUID().toString());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingFinish(code, result);
			}
		});
	}

	/** Only for tests: whether orders from now on are paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public static String getReason(int code) {
		switch (code) {
		case PurchaseCode.INIT_OK:
			return "初始化成功";
		case PurchaseCode.ORDER_OK:
			return "订购成功";
		case PurchaseCode.NOT_PAID:
			return "未支付";
		default:
			return "未知错误：" + code;
		}
	}
}
