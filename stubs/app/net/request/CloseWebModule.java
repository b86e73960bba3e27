// Stand-in for the real-person verification SDK (not served): JS-bridge module for closing the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "close")
public class CloseWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "close";
    }
}
