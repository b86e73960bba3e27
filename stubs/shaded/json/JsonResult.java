// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// a JSON object (org.json) for SDK results.
package shaded.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResult {
    private final JSONObject json;

    public JsonResult() {
        json = new JSONObject();
    }

    public JsonResult(String text) throws TokenParseException {
        try {
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            throw new TokenParseException("not JSON: " + text, e);
        }
    }

    public JsonResult(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJSONObject() {
        return json;
    }

    public JsonResult put(String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String optString(String name) {
        return json.optString(name, "");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
