// Stand-in for the real-person verification SDK (not served): the JSON body of a cloud call; its class's ApiRoute names the path.
package app.net.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest implements ModuleInterface, Serializable {
    public String verifyToken;

    @JSONField(serialize = false)
    public Map<String, File> files = new HashMap<>();
}
