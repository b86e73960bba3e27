// Stand-in for the real-person verification SDK (not served): extra fields of a material.
package app.net.request;

import java.io.Serializable;
import java.util.HashMap;

public class MaterialExtras extends HashMap<String, String> implements Serializable {
}
