/*
 * Collapses detailed negative error codes into coarser group codes as strings, and passes through
 * only a fixed set of 3xxx codes.
 */
package app.errorcode;

public final class ErrorCodes {

    /**
     * 0, -10000 and -1 come back unchanged, and each listed code maps to its group string. Codes
     * from -10106 to -10100 inclusive give "-10", e.g. -10103. Any other code gives its own
     * decimal string, e.g. 5 gives "5".
     */
    public static final String toCodeString(int i) {
        String val;

        if (i == 0) {
            return "0";
        }

        if (i == -10000) {
            return "-10000";
        }

        if (i == -1) {
            return "-1";
        }

        if (i == -10219 || i == -10216 || i == -10200 || i == -10201 || i == -10202 || i == -10203 || i == -10204 || i == -10205 || i == -10206 || i == -10207 || i == -10208 || i == -10209 || i == -10210 || i == -10212 || i == -10213 || i == -10214 || i == -10215 || i == -10217) {
            val = "-20";
        } else if (i == -10402 || i == -10406 || i == -10401 || i == -10400 || i == -10403 || i == -10404) {
            val = "-40";
        } else if (i == -10405 || i == -10407) {
            val = "-50";
        } else if (i == -10413) {
            val = "-60";
        } else if (i == -10304 || i == -10302 || i == -10301 || i == -10300) {
            val = "-30";
        } else {
            if (i < -10106 || i > -10100) {
                return String.valueOf(i);
            }
            val = "-10";
        }

        return val;
    }

    public static int filterCode(int i, int fallback) {
        // Returns the code only if it is one of the listed values, otherwise the fallback:
        // filterCode(3102, 0) gives 3102 and filterCode(3105, 0) gives 0.
        if (i == 3001 || i == 3101 || i == 3102 || i == 3103 || i == 3104 || i == 3203 || i == 3204 || i == 3206 || i == 3001) {
            return i;
        }
        return fallback;
    }

}
