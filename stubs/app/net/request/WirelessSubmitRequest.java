// Stand-in for the real-person verification SDK (not served): body of the submit call that asks the cloud for the verdict.
package app.net.request;

import app.api.annotation.ApiMarker;
import app.api.annotation.ApiRoute;
import app.api.model.HttpMethod;

@ApiRoute(method = HttpMethod.POST, name = "/cloud/auth/wireless/submit")
@ApiMarker
public class WirelessSubmitRequest extends BaseRequest {
}
