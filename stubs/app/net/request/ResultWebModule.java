// Stand-in for the real-person verification SDK (not served): JS-bridge module for results from the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "result")
public class ResultWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "result";
    }
}
