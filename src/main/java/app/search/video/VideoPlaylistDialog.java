/*
 * Bottom dialog that lists a room's video playlist in a RecyclerView. onDialogReady binds the list
 * to the lazily built adapter, wires the close and add buttons, and attaches item listeners only
 * in mode 0. It then calls loadPlaylist, which replaces the adapter data with the server's list
 * and shows the count in the title. Item actions go through static helpers that take the dialog
 * explicitly: a tap asks the server to play an item, and a confirmed long press asks it to remove
 * one, with DeleteVideoCallback removing the row afterwards.
 */
package app.search.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.PlayVideoBean;
import com.belvoria.whchat.bean.VideoPlay;
import com.belvoria.whchat.bean.VideoPlayListBean;

import app.adapter.chatroom.VideoPlayAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.SizedDialog;
import app.ui.callback.DialogListener;
import app.ui.social.ConfirmDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode 0: items are played by tap and removed by long press; any other mode hides the add button.
 */
public final class VideoPlaylistDialog extends SizedDialog{

    /**
     * Built by AdapterFactory on the first getAdapter call and reused after that, so the list,
     * listeners and callbacks all refer to one adapter.
     */
    public final Lazy<VideoPlayAdapter> adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    public final int mode;
    /**
     * Sent with every playlist, play and remove request.
     */
    public final String roomid;

    /**
     * Static accessor used by callbacks that hold the dialog as a parameter rather than as this.
     */
    public static final VideoPlayAdapter adapterOf(final VideoPlaylistDialog dialog){
        return dialog.getAdapter();
    }

    /**
     * Bit 1 of mask swaps in the default mode 0; e.g. mask 1 with mode 2 gives mode 0, while mask
     * 0 keeps 2. marker is unused.
     */
    public VideoPlaylistDialog(final int mode, final String roomid, final int mask, final DefaultConstructorMarker marker){
        this((mask & 1) != 0 ? 0 : mode, roomid);
    }

    public VideoPlaylistDialog(final int mode, final String roomid){
        // The second argument is the screen height minus 181 dp in pixels; on a 2400 px screen at
        // density 3 that is 2400 − 543 = 1857.
        super(0, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(181.0F), 0, 5, null);
        this.mode = mode;
        this.roomid = roomid;
    }

    public static final void onCloseClick(final VideoPlaylistDialog dialog, final View v){
        dialog.dismiss();
    }

    /**
     * Asks for confirmation before the server is told to remove the item. This always returns
     * true.
     */
    public static final boolean onItemLongClick(final VideoPlaylistDialog dialog, final BaseQuickAdapter noName_0, final View noName_1, final int position){
        new ConfirmDialog("从播放列表中删除此视频？", new DialogListener(){

            @Override
            public void onConfirm(){
                // The item id is read when the user confirms, from the row at position at that
                // moment, and sent with the room id; the row is only removed locally once the
                // server reports success.
                BaseRequest.Companion.getInstance().updateRoomEpisodes(dialog.getRoomId(), String.valueOf(adapterOf(dialog).getData().get(position).getId()), new DeleteVideoCallback(dialog, position));
            }

            @Override
            public void onCancel(){}

        }, "取消", "确定").show(dialog.getChildFragmentManager(), "");
        return true;
    }

    public static final void onItemClick(final VideoPlaylistDialog dialog, final BaseQuickAdapter noName_0, final View noName_1, final int position){
        final VideoPlay vp = dialog.getAdapter().getData().get(position);
        // Status 1 only shows a toast and sends no request; any other status asks the server to
        // play this item by id and closes the dialog once that succeeds.
        if(vp.getStatus() == 1){
            ToastUtils.showShort("该视频正在播放");
        }
        else{
            BaseRequest.Companion.getInstance().fetchPlayEpisode(dialog.getRoomId(), String.valueOf(vp.getId()), new DefaultApiObserver<PlayVideoBean>(){

                @Override
                public void handleSuccess(final PlayVideoBean data){
                    Intrinsics.checkNotNullParameter(data, "data");
                    super.handleSuccess(data);
                    dialog.dismiss();
                }

            });
        }
    }

    public final VideoPlayAdapter getAdapter(){
        return this.adapter.getValue();
    }

    public final String getRoomId(){
        return this.roomid;
    }

    public static final void onSelectClick(final VideoPlaylistDialog dialog, View noName_0){
        // Tag 1 becomes the new dialog's selectedTag through Factory.create.
        VideoSelectDialog.FACTORY.create(1).show(dialog.getChildFragmentManager(), "");
    }

    public final void loadPlaylist(){
        BaseRequest.Companion.getInstance().fetchVideoPlayList(roomid, new DefaultApiObserver<VideoPlayListBean>(){

            @Override
            public void handleError(final BaseResponse data){
                Intrinsics.checkNotNullParameter(data, "data");
                super.handleError(data);
            }

            @Override
            public void handleSuccess(final VideoPlayListBean data){
                Intrinsics.checkNotNullParameter(data, "data");
                super.handleSuccess(data);
                // Clearing before addData makes each load replace the list instead of appending to
                // it, so repeated loads do not duplicate rows.
                adapterOf(VideoPlaylistDialog.this).getData().clear();
                adapterOf(VideoPlaylistDialog.this).addData(data.getData());
                final View view = VideoPlaylistDialog.this.getView();
                // If the dialog's view is gone, the adapter still holds the new data but the title
                // is not updated.
                if(view == null){
                    return;
                }
                ((TextView)(view == null ? null : view.findViewById(R.id.tv_title))).setText(Intrinsics.stringPlus("播放列表 ", data.getData().size()));
            }

        });
    }

    public void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public int getAnimations(){
        return R.style.dialog_video_playlist;
    }

    public float getDimAmount(){
        return 0.6F;
    }

    public int getGravity(){
        return Gravity.BOTTOM;
    }

    public Float[] getPaddingDp(){
        return super.getPaddingValues();
    }

    public int getLayoutId(){
        return R.layout.dialog_video_playlist;
    }

    public boolean isDialogCancelable(){
        return true;
    }

    public void onDialogReady(){
        super.onDialogReady();
        // Each view is looked up again through getView; the layout manager is built with the
        // RecyclerView's own context.
        View view = getView();
        ((RecyclerView)(view == null ? null : view.findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(((RecyclerView)((view = getView()) == null ? null : view.findViewById(R.id.rv_list))).getContext()));
        view = getView();
        ((RecyclerView)(view == null ? null : view.findViewById(R.id.rv_list))).setAdapter(getAdapter());
        view = getView();
        final TextView viewClose = (TextView)(view == null ? null : view.findViewById(R.id.read_less));
        viewClose.setOnClickListener(v -> onCloseClick(VideoPlaylistDialog.this, v));
        // In other modes, taps and long presses on rows get no listener here.
        if(mode == 0){
            getAdapter().setOnItemLongClickListener((adapter, v, position) -> onItemLongClick(VideoPlaylistDialog.this, adapter, v, position));
            getAdapter().setOnItemClickListener((adapter, v, position) -> onItemClick(VideoPlaylistDialog.this, adapter, v, position));
        }
        else{
            // INVISIBLE rather than GONE keeps the add area's space in the layout.
            view = getView();
            ((LinearLayout)(view == null ? null : view.findViewById(R.id.ll_add))).setVisibility(View.INVISIBLE);
        }
        view = getView();
        final LinearLayout viewAdd = (LinearLayout)(view == null ? null : view.findViewById(R.id.ll_add));
        viewAdd.setOnClickListener(v -> onSelectClick(VideoPlaylistDialog.this, v));
        // Runs last, once the list has its layout manager and adapter and the listeners are in
        // place.
        loadPlaylist();
    }

}
