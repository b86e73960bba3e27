// Stand-in for the real-person verification SDK (not served): body of the upload-result call: where the scan pictures went.
package app.net.request;

import java.util.ArrayList;
import java.util.List;

import app.api.annotation.ApiMarker;
import app.api.annotation.ApiRoute;
import app.api.model.HttpMethod;

@ApiRoute(method = HttpMethod.POST, name = "/cloud/auth/wireless/upload")
@ApiMarker
public class WirelessUploadRequest extends BaseRequest {
    public List<String> imageUrls = new ArrayList<>();
}
