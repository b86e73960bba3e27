/*
 * Supplies a new CloudVerifier each time a call handler is requested.
 */
package app.net.request;

public class RequestFactory extends ApiHolder {

    @Override
    public ApiCall createHandler() {
        return new CloudVerifier();
    }
}
