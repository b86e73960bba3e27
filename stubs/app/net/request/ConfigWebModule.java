// Stand-in for the real-person verification SDK (not served): JS-bridge module for settings for the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "config")
public class ConfigWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "config";
    }
}
