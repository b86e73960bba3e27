// Stand-in for the real-person verification SDK (not served): the cloud API as the steps call it; ApiHolder makes it a proxy onto an ApiCall.
package app.net.request;

public interface ApiProxy extends RequestCallbacks {
    void start(ComponentSpec componentSpec, ResponseHandler responseHandler);
}
