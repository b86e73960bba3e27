// Stand-in for the real-person verification SDK (not served): JS-bridge module for page navigation; answers success with what it was sent.
package app.net.request;

@Topic(topic = "navigation")
public class NavigationWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "navigation";
    }
}
