// Stand-in for the real-person verification SDK (not served): JS-bridge module for app and device facts for the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "getInfo")
public class InfoWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "getInfo";
    }
}
