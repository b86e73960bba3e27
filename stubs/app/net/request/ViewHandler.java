// Stand-in for the real-person verification SDK (not served): JS-bridge module for opens a view the page asks for; answers success with what it was sent.
package app.net.request;

@Topic(topic = "view")
public class ViewHandler extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "view";
    }
}
