/*
 * Looks up this package's own ApplicationInfo with its meta-data bundle and returns the channel
 * entry as text. Callers reach it through the static Companion instance.
 */
package app.audio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, read from the manifest's UMENG_CHANNEL meta-data; "official" when the
 * manifest names none.
 */
public final class ChannelHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final String getChannel(Context context) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // The bundle is null when the manifest declares no meta-data, so it is checked
                // before get.
                Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
                return channel == null ? "official" : channel.toString();
            } catch (PackageManager.NameNotFoundException e) {
                return "official";
            }
        }
    }
}
