// Stand-in for the real-person verification SDK (not served): the submit call and its cloud reply.
package app.net.request;

public class BizResult extends ResponseBuilder {
    public BaseRequest body;

    public BizResult(BaseRequest body) {
        this.body = body;
    }

    public ComponentSpec getSubmitSpec() {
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
