// Stand-in for the real-person verification SDK (not served): JS-bridge module for tracking records from the page; answers success with what it was sent.
package app.net.request;

@Topic(topic = "track")
public class TrackWebModule extends EchoWebModule {
    @Override
    public String getMethodName() {
        return "track";
    }
}
