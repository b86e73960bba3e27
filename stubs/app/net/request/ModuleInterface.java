// Stand-in for the real-person verification SDK (not served): a body that a cloud call sends.
package app.net.request;

public interface ModuleInterface {
}
