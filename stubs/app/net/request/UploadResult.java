// Stand-in for the real-person verification SDK (not served): the upload-result call and its cloud reply.
package app.net.request;

public class UploadResult extends BizResult {
    public UploadResult(BaseRequest body) {
        super(body);
    }

    public ComponentSpec getComponentSpec() {
        return getSubmitSpec();
    }
}
