/*
 * Names a BaseResponse subclass together with its ComponentBinding entries, in the form
 * UploadResultTask hands to the client's onRequestEnd.
 */
package app.net.request;

public class ComponentSpec {

    public Class<? extends BaseResponse> serviceClass;

    public ComponentBinding[] interceptors;

    /**
     * Called with no bindings, the varargs array is empty rather than null.
     */
    public ComponentSpec(Class<? extends BaseResponse> serviceClass, ComponentBinding... interceptors) {
        this.interceptors = interceptors;
        this.serviceClass = serviceClass;
    }
}
