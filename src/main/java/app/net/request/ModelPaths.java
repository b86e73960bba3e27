/*
 * Fixed model directory under external storage, computed once when the class loads.
 */
package app.net.request;

import android.os.Environment;

public class ModelPaths extends BaseModel {
    public static final String MODEL_DIR = Environment.getExternalStorageDirectory().getPath() + "/tbrpsdk/model/";

}
