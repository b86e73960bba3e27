// Stand-in for the real-person verification SDK (not served): JS-bridge module for file access for the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "file")
public class FileHandler extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "file";
    }
}
