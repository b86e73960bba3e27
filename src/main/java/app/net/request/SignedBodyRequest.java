/*
 * Upload task whose body is the report data buffered in ReportManager, taken and cleared on each
 * read, and which accepts an empty server result.
 */
package app.net.request;

import android.content.Context;

public class SignedBodyRequest extends UrlUploadTask {
    public SignedBodyRequest(Context context, String str, String str2, String str3) {
        super(context, str, str2, str3);
    }

    @Override
    public byte[] getData() {
        String data = ReportManager.getInstance().getReportData();
        // The buffer is cleared right after reading and before any upload happens, so it is
        // emptied even when the upload later fails.
        ReportManager.getInstance().clearReportData();
        if (data == null) {
            return null;
        }
        return data.getBytes();
    }

    @Override
    public boolean allowEmptyResult() {
        return true;
    }
}
