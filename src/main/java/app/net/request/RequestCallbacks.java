/*
 * Four lifecycle hooks of the network client. Each hook receives the component spec and the
 * response handler of one request.
 */
package app.net.request;

public interface RequestCallbacks {
    void onRequestEnd(ComponentSpec componentSpec, ResponseHandler responseHandler);

    void onRequestFailure(ComponentSpec componentSpec, ResponseHandler responseHandler);

    void onRequestStart(ComponentSpec componentSpec, ResponseHandler responseHandler);

    void onRequestSuccess(ComponentSpec componentSpec, ResponseHandler responseHandler);
}
