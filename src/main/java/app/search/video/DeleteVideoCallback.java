/*
 * Response observer for a playlist removal request: on success it drops the row at the stored
 * position from the dialog's adapter data and notifies the adapter of that single removal.
 */
package app.search.video;

import app.http.BaseResponse;
import app.http.DefaultApiObserver;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteVideoCallback extends DefaultApiObserver<BaseResponse>{

    public final VideoPlaylistDialog dialog;
    public final int position;

    public DeleteVideoCallback(final VideoPlaylistDialog dialog, final int position){
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void handleSuccess(BaseResponse data){
        Intrinsics.checkNotNullParameter(data, "data");
        super.handleSuccess(data);
        VideoPlaylistDialog.adapterOf(dialog).getData().remove(position);
        VideoPlaylistDialog.adapterOf(dialog).notifyItemRemoved(position);
    }

}
