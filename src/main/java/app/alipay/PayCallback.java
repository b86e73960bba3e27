package app.alipay;

/**
 * Told when a payment has gone through.
 */
public interface PayCallback {
    void onSuccess();
}
