// Stand-in for the real-person verification SDK (not served): the cloud API over CloudVerifier.
package app.net.request;

public class DefaultApiHolder extends RequestFactory {
}
