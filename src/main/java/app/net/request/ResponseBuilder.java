/*
 * Flow step that accepts a server response: withResponse stores it first and then lets the
 * subclass bind it.
 */
package app.net.request;

public abstract class ResponseBuilder extends BaseFlow {

    public BaseResponse mHttpResponse;

    public abstract ResponseBuilder bindResponse(BaseResponse response);

    /**
     * Final, so mHttpResponse is always set before a subclass's bindResponse runs.
     */
    public final ResponseBuilder withResponse(BaseResponse response) {
        mHttpResponse = response;
        return bindResponse(response);
    }

}
