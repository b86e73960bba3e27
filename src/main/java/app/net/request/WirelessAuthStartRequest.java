/*
 * Fieldless request type whose annotations map it to a POST on the wireless auth start route.
 */
package app.net.request;

import app.api.annotation.ApiMarker;
import app.api.annotation.ApiRoute;
import app.api.model.HttpMethod;

@ApiRoute(method = HttpMethod.POST, name = "/cloud/auth/wireless/start")
@ApiMarker
public class WirelessAuthStartRequest extends BaseRequest {
    public WirelessAuthStartRequest() {
    }
}
