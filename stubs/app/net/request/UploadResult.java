// Stand-in for the real-person verification SDK (not served): the upload-result call and its cloud reply.
package app.net.request;

public class UploadResult extends ResponseBuilder {
    public BaseRequest body;

    public UploadResult(BaseRequest body) {
        this.body = body;
    }

    public ComponentSpec getComponentSpec() {
        return new ComponentSpec(ApiResult.class, new ComponentBinding(body.getClass(), body));
    }

    @Override
    public ResponseBuilder bindResponse(BaseResponse response) {
        return this;
    }

    @Override
    public FlowResult buildResult() {
        return FlowResult.fromResponse(mHttpResponse);
    }
}
