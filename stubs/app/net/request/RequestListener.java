// Stand-in for the real-person verification SDK (not served): listener the cloud client is initialised with.
package app.net.request;

public interface RequestListener {
}
