// Stand-in for the real-person verification SDK (not served): JS-bridge module for photos for the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "photo")
public class PhotoWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "photo";
    }
}
