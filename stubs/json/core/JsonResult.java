// Stand-in for the China Unicom account-shield SDK's JSON helper (not served): a JSON object
// (org.json) with typed puts.
package json.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResult {
    private final JSONObject json = new JSONObject();

    public void putInt(String name, int value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) {
        }
    }

    public void putString(String name, String value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
