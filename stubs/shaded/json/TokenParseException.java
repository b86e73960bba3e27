// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// thrown when a carrier response is not JSON.
package shaded.json;

public class TokenParseException extends Exception {
    public TokenParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
