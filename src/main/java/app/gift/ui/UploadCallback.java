/*
 * Handles the upload-token response for a room header image picked in RoomInfoFragment. On success
 * it shows a loading dialog and uploads the first picked file to Qiniu under its file name. After
 * a successful upload it asks the server to update the room with that name. When the update
 * succeeds it closes the loading dialog and the sheet. A failure at any stage ends in a toast.
 */
package app.gift.ui;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvoria.whchat.bean.QiniuBean;

import app.ui.dialog.LoadingDialog;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.media.UploadManagerProvider;
import com.blankj.utilcode.util.FileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

@Metadata
public final class UploadCallback extends DefaultApiObserver<QiniuBean> {
    public final RoomInfoFragment fragment;
    /**
     * Must hold at least one item. Only index 0 is used, which matches the picker's single
     * selection.
     */
    public final List<LocalMedia> mediaList;

    public UploadCallback(RoomInfoFragment roomInfoFragment, List<LocalMedia> list) {
        this.fragment = roomInfoFragment;
        this.mediaList = list;
    }

    @Override
    public void handleError(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "data");
        super.handleError(baseResponse);
        // A token failure shows the server message; no loading dialog has been opened yet at this
        // stage.
        ToastUtils.showShort(baseResponse.getMessage());
    }

    @Override
    public void handleSuccess(QiniuBean qiniuBean) {
        Intrinsics.checkNotNullParameter(qiniuBean, "data");
        super.handleSuccess(qiniuBean);
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // The loading dialog is shown only while the fragment has an activity, but later steps
            // call dismissLoading either way.
            LoadingDialog.Companion.show(activity);
        }
        UploadManager uploadManager = UploadManagerProvider.Holder.getInstance();
        if (uploadManager != null) {
            List<LocalMedia> list = this.mediaList;
            RoomInfoFragment roomInfoFragment = this.fragment;
            // The storage key is the file's name, and the same name is later sent to
            // updateRoomInfo, so both come from the same real path.
            uploadManager.put(list.get(0).getRealPath(), FileUtils.getFileName(list.get(0).getRealPath()), qiniuBean.getData().getToken(), (key, info, response) -> onUploadComplete(roomInfoFragment, list, key, info, response), null);
        }
    }

    /**
     * Runs when the upload finishes. If info.isOK() is false, the loading dialog is closed and the
     * failure toast is shown.
     */
    public static final void onUploadComplete(RoomInfoFragment roomInfoFragment, List list, String key, ResponseInfo info, JSONObject response) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$it");
        if (info.isOK()) {
            BaseRequest instance2 = BaseRequest.Companion.getInstance2();
            String roomId = roomInfoFragment.getRoomId();
            String fileName = FileUtils.getFileName(((LocalMedia) list.get(0)).getRealPath());
            Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(it[0].realPath)");
            // Only the fourth argument carries the new value. The other arguments are empty
            // strings or zeros.
            instance2.updateRoomInfo(roomId, "", "", fileName, "", 0, 0, "", new DefaultApiObserver<BaseResponse>() {
                @Override
                public void handleError(BaseResponse baseResponse) {
                    Intrinsics.checkNotNullParameter(baseResponse, "data");
                    super.handleError(baseResponse);
                    LoadingDialog.Companion.dismissLoading();
                    ToastUtils.showShort(baseResponse.getMessage());
                }

                @Override
                public void handleSuccess(BaseResponse baseResponse) {
                    Intrinsics.checkNotNullParameter(baseResponse, "data");
                    super.handleSuccess(baseResponse);
                    LoadingDialog.Companion.dismissLoading();
                    // On success the sheet closes as well, so the old header image is no longer
                    // displayed.
                    roomInfoFragment.dismissAllowingStateLoss();
                    ToastUtils.showShort(baseResponse.getMessage());
                }
            });
        } else {
            LoadingDialog.Companion.dismissLoading();
            ToastUtils.showShort("上传失败");
        }
    }
}
