/*
 * LogSink that posts batches of LogEntry objects as JSON to the wireless log endpoint through
 * CloudApiClient.postSync, wrapped in an UploadRequest with client info and the current verify
 * token.
 */
package app.net.request;

import android.content.Context;
import android.os.Looper;

import app.common.log.model.LogEntry;
import app.common.log.sink.LogSink;
import app.common.util.JsonUtils;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WirelessLogUploader implements LogSink {

    public final Context context;
    public final ThreadPoolExecutor executor;
    public ClientInfo clientInfo;

    public final ClientInfo buildClientInfo() {
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setClientType("APP");
        clientInfo.setAppInfo(DeviceInfoFactory.buildClientInfo());
        clientInfo.setDeviceInfo(DeviceInfoFactory.buildDeviceInfo());
        return clientInfo;
    }

    public WirelessLogUploader(Context context) {
        this.context = context;
        // One worker thread and an unbounded queue, so batches handed off from the main thread are
        // sent one at a time in submission order.
        this.executor = new ThreadPoolExecutor(1,1,10L, TimeUnit.SECONDS,new LinkedBlockingQueue<>());
    }
    @Override
    public void upload(List<LogEntry> logEntries) {
        // Client info is built on the first upload and reused afterwards.
        if (this.clientInfo == null) {
            this.clientInfo = this.buildClientInfo();
        }
        // Calls on the main thread are handed to the executor; calls from other threads send on
        // the caller's thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    WirelessLogUploader.this.sendLogs(logEntries);
                }
            });


        } else {
            sendLogs(logEntries);
        }




    }

    // run on subthread
    public final void sendLogs(List<LogEntry> logEntries) {
        UploadRequest request = new UploadRequest();
        request.setClientInfo(clientInfo);
        // The token is read at send time, so each batch carries whatever ReportManager holds then.
        request.setVerifyToken(ReportManager.getInstance().getVerifyToken());
        request.setWirelessLogs(logEntries);

        CloudApiClient.getInstance().postSync(this.context, "/cloud/auth/wireless/log", JsonUtils.toJson(request));


    }

}
