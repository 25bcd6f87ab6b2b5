// Stand-in for the app's payment channels (WeChat Pay / Alipay SDKs, app.pay.PayChannel): no billing service is reached; a payment answers unpaid.
package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayChannel {
    private final String name;
    private String appId;
    private PayListener listener;

    PayChannel(String name) {
        this.name = name;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void onActivityCreated(Activity activity) {
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Pays the order ({@code order}: Alipay's order string or WeChat's JSON request). Answers
     * failure ("unpaid") on the main thread, unless a test set {@link PayChannelFactory#testPaid}.
     */
    public void pay(final String order) {
        final boolean paid = PayChannelFactory.testPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            PayListener current = listener;
            if (current == null) {
                return;
            }
            if (paid) {
                current.onSuccess("{\"channel\":\"" + name + "\",\"status\":\"paid\"}");
            } else {
                current.onFailure("{\"channel\":\"" + name + "\",\"status\":\"unpaid\"}");
            }
        });
    }
}
