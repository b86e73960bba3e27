// Stand-in for the real-person verification SDK (not served): JS-bridge module for state queries from the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "state")
public class StateWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "state";
    }
}
