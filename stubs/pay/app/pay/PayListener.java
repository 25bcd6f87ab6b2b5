// Stand-in for the app's payment channels (WeChat Pay / Alipay SDKs, app.pay.PayListener): the payment outcome.
package app.pay;

public interface PayListener {
    void onSuccess(String result);

    void onFailure(String result);

    void onCancel();
}
