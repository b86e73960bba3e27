// Stand-in for the real-person verification SDK (not served): one cloud call: path, HTTP method, JSON body and files.
package app.net.request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.annotation.ApiRoute;
import app.common.util.JsonUtils;

public class ApiRequest {
    public String api;
    public String version;
    public String params;
    public Map<String, File> files = new HashMap<>();

    /** The first body whose class carries an ApiRoute gives path, method and JSON. */
    public static ApiRequest from(ComponentSpec spec) {
        ApiRequest request = new ApiRequest();
        if (spec != null && spec.interceptors != null) {
            for (ComponentBinding binding : spec.interceptors) {
                Class<?> type = binding.instance != null ? binding.instance.getClass() : binding.type;
                ApiRoute route = type == null ? null : type.getAnnotation(ApiRoute.class);
                if (route == null) {
                    continue;
                }
                request.api = route.name();
                request.version = route.method().name();
                request.params = binding.instance == null ? "{}" : JsonUtils.toJson(binding.instance);
                if (binding.instance instanceof BaseRequest) {
                    request.files.putAll(((BaseRequest) binding.instance).files);
                }
                return request;
            }
        }
        throw new IllegalArgumentException("no ApiRoute in the call");
    }

    public String getApi() {
        return api;
    }

    public String getVersion() {
        return version;
    }

    public String getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
