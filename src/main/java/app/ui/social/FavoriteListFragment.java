/*
 * Shows favourite rooms and adds a long press that asks to drop the pressed room. On confirmation
 * it calls exitRoom and, on success, removes that row from the adapter.
 */
package app.ui.social;

import android.os.Bundle;

import com.belvoria.whchat.bean.MyRoomLog;

import app.ui.callback.DialogListener;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

/**
 * Favorite room list
 */
public final class FavoriteListFragment extends RoomLogFragment {
    /**
     * Returned by getPageSize, so the reported page size is 2.
     */
    public int pageType = 2;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAdapter().setOnItemLongClickListener((adapter, view, position) -> {
            // The room is read at press time, so the dialog title and the exitRoom id refer to the
            // same row.
            MyRoomLog room = getAdapter().getData().get(position);
            new TipDialog("确定取消收藏" + room.getTitle(), new DialogListener() {
                @Override
                public void onConfirm() {
                    BaseRequest.companion.getInstance2().exitRoom(room.getRoom_id(), new DefaultApiObserver<BaseResponse>() {
                        @Override
                        public void handleSuccess(BaseResponse data) {
                            super.handleSuccess(data);
                            // Removes the row by the position captured at press time, then
                            // animates just that row away.
                            getAdapter().getData().remove(position);
                            getAdapter().notifyItemRemoved(position);
                        }

                        @Override
                        public void handleError(BaseResponse data) {
                            super.handleError(data);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            }).show(getChildFragmentManager(), "");
            // Returning true marks the long press as handled.
            return true;
        });
    }

    @Override
    public int getPageSize() {
        return pageType;
    }
}
