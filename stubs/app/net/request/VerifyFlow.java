// Stand-in for the real-person verification SDK (not served): a verification as a whole: its token.
package app.net.request;

public class VerifyFlow extends BaseFlow {
    public String verifyToken;

    @Override
    public FlowResult buildResult() {
        return verifyToken == null || verifyToken.isEmpty() ? FlowResult.failure() : FlowResult.success();
    }
}
