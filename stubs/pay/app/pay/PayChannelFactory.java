// Stand-in for the app's payment channels (WeChat Pay / Alipay SDKs, app.pay.PayChannelFactory): channels by name.
package app.pay;

public class PayChannelFactory {
    /**
     * For tests only: when true, a payment notifies the server (/pay/notify) and answers paid
     * (onSuccess); by default every payment answers unpaid (onFailure). The app never sets it.
     */
    public static volatile boolean testPaid = false;

    /** "alipay" or "wechatpay". */
    public static PayChannel getChannel(String name) {
        return new PayChannel(name);
    }
}
