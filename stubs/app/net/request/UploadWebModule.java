// Stand-in for the real-person verification SDK (not served): JS-bridge module for uploads for the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "upload")
public class UploadWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "upload";
    }
}
