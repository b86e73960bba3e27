// Stand-in for the real-person verification SDK (not served): turns the Base64 text of scan data into bytes.
package app.sdk.face.common.util;

import android.util.Base64;

public class StringUtil {
    public static byte[] convert(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
