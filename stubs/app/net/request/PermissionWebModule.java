// Stand-in for the real-person verification SDK (not served): JS-bridge module for permission queries from the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "permission")
public class PermissionWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "permission";
    }
}
