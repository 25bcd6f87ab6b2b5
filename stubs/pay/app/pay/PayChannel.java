// Stand-in for the app's payment channels (WeChat Pay / Alipay SDKs, app.pay.PayChannel): no billing service is reached; a payment answers unpaid unless a test set it paid.
package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.ApiConfig;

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
     * failure ("unpaid") on the main thread, unless a test set {@link PayChannelFactory#testPaid}:
     * then it first sends the provider's notice for the order to the server (ApiConfig.baseUrl).
     */
    public void pay(final String order) {
        final boolean paid = PayChannelFactory.testPaid;
        new Thread(() -> {
            if (paid) {
                notifyPaid(order);
            }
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
        }).start();
    }

    /** The provider's notice: POST /pay/notify with the order's out_trade_no (WeChat's prepayid less "wx"). */
    private static void notifyPaid(String order) {
        Matcher m = Pattern.compile("(?:out_trade_no=|\"prepayid\":\"wx)([^&\"]+)").matcher(order);
        if (!m.find()) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.getBaseUrl() + "pay/notify").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(m.group(1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            conn.getInputStream().close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
