// Stand-in for the real-person verification SDK (not served): the SDK's cache files.
package app.core.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.net.request.ReportManager;

public class FileUtils {
    public static String getCachePath() {
        Context context = ReportManager.getInstance().getContext();
        return context == null ? null : resolveDir(context) + "/rpsdk";
    }

    public static String resolveDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static boolean writeBytes(String folder, byte[] data, String fileName) {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
