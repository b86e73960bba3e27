// Stand-in for the real-person verification SDK (not served): the start call and its cloud reply.
package app.net.request;

public class ResponseData extends BizResult {
    public ResponseData(BaseRequest body) {
        super(body);
    }

    public ComponentSpec getSpec() {
        return getSubmitSpec();
    }
}
