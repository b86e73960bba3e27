/*
 * Dialog that lets the user pick a video from server-supplied tags, with one pager page per tag.
 * onDialogReady wires the header through the binding: the left image closes the dialog, the right
 * image is hidden and the center bar opens SearchVideoDialog. It then requests the tag list. On
 * success it rebuilds tagItems with one VideoListFragment per tag and, while the dialog has an
 * activity, hands them to the ViewPager2 and builds the tab indicator over the same tags.
 * selectedTag, fixed at construction, goes to every fragment and to the search dialog and decides
 * what closing does.
 */
package app.search.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.room.VideoChatRoomActivity;
import com.belvoria.whchat.bean.SelectVideoListBean;
import com.belvoria.whchat.bean.SelectVideoTag;

import app.chat.room.TabNavigatorHelper;
import app.databinding.ItemHeaderBinding;
import app.databinding.MainPagerBindingBase;
import app.databinding.TitleBarBinding;
import app.gift.ui.VideoListFragment;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.pager.FragmentListAdapter;
import app.share.dialog.GenericDialog;
import app.share.dialog.LoadingFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoSelectDialog extends GenericDialog<MainPagerBindingBase>{

    /**
     * Shared factory, built through the marker constructor with null.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Returns the dialog's own list, not a copy, so changes made through it change the dialog's
     * field.
     */
    public static final ArrayList<LoadingFragment> tagItemsOf(final VideoSelectDialog dialog){
        return dialog.tagItems;
    }

    /**
     * Set once by the constructor; 0 by default, 1 when opened from the playlist dialog.
     */
    public int selectedTag;
    public final int getSelectedTag(){
        return selectedTag;
    }
    /**
     * Page fragments, one per tag, in the server's tag order; rebuilt on each successful tag
     * request.
     */
    public final ArrayList<LoadingFragment> tagItems = new ArrayList<>();

    public VideoSelectDialog(){
        // Resolves to tag 0: mask 1 makes the next constructor ignore the passed 0 and use the
        // default, which is also 0.
        this(0, 1, null);
    }

    /**
     * Bit 1 of mask selects the default tag 0; e.g. mask 1 with tag 3 gives 0, while mask 0 keeps
     * 3.
     */
    public VideoSelectDialog(int tag, int mask, DefaultConstructorMarker marker){
        this((mask & 1) != 0 ? 0 : tag);
    }

    public VideoSelectDialog(int tag){
        // Same second argument as VideoPlaylistDialog: screen height minus 181 dp in pixels.
        super(0, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(181.0F), 0, 5, null);
        selectedTag = tag;
    }

    public static final void onCloseClick(final VideoSelectDialog dialog, final View v){
        dialog.dismiss();
        // Only tag 0 also finishes VideoChatRoomActivity after dismissing. The
        // playlist opens this dialog with 1, so it skips that call.
        if(dialog.getSelectedTag() == 0){
            com.blankj.utilcode.util.ActivityUtils.finishActivity(VideoChatRoomActivity.class);
        }
    }

    public static final void onSearchClick(final VideoSelectDialog dialog, final View v){
        // The search dialog receives this dialog's tag, so both dialogs carry the same tag.
        new SearchVideoDialog(dialog.getSelectedTag()).show(dialog.getChildFragmentManager(), "");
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
        return R.layout.activity_select_video;
    }

    public boolean isDialogCancelable(){
        return false;
    }

    public void onDialogReady(){
        super.onDialogReady();
        this.setKeyListener();
        MainPagerBindingBase viewBind = getBinding();
        // Every binding part may be null; each view is wired only when it and its parents exist,
        // so a missing part silently skips that step.
        ItemHeaderBinding binding = (viewBind == null ? null : viewBind.content);
        if(binding != null){
            final ImageView leftImage = binding.leftImage;
            if(leftImage != null){
                leftImage.setOnClickListener(v -> onCloseClick(VideoSelectDialog.this, v));
            }
        }
        viewBind = getBinding();
        binding = (viewBind == null ? null : viewBind.content);
        final ImageView rightImage = (binding == null ? null : binding.rightImage);
        if(rightImage != null){
            rightImage.setVisibility(View.INVISIBLE);
        }
        viewBind = getBinding();
        binding = (viewBind == null ? null : viewBind.content);
        final TextView titleText = (binding == null ? null : binding.titleText);
        if(titleText != null){
            titleText.setText("视频选择");
        }
        viewBind = getBinding();
        final TitleBarBinding headerBinding = (viewBind == null ? null : viewBind.center);
        if(headerBinding != null){
            final RelativeLayout relativeLayout = headerBinding.getRoot();
            if(relativeLayout != null){
                relativeLayout.setOnClickListener(v -> onSearchClick(VideoSelectDialog.this, v));
            }
        }
        // On error, only the base handling runs after the null check, and the pager and indicator
        // keep whatever they had.
        BaseRequest.Companion.getInstance().fetchSelectVideoList(1, 1, new DefaultApiObserver<SelectVideoListBean>(){

            @Override
            public void handleError(final BaseResponse data){
                Intrinsics.checkNotNullParameter(data, "data");
                super.handleError(data);
            }

            @Override
            public void handleSuccess(final SelectVideoListBean data){
                Intrinsics.checkNotNullParameter(data, "data");
                super.handleSuccess(data);
                // Clearing first makes a repeated success replace the pages instead of appending
                // to them.
                tagItemsOf(VideoSelectDialog.this).clear();
                VideoSelectDialog dialog = VideoSelectDialog.this;
                for(final SelectVideoTag item : data.getData().getTags()){
                    // Each fragment gets this dialog's tag and the server tag's id; e.g. three
                    // tags give three fragments in the same order.
                    tagItemsOf(dialog).add(new VideoListFragment(dialog.getSelectedTag(), item.getId()));
                }
                final FragmentActivity activity = VideoSelectDialog.this.getActivity();
                // Without an activity, the fragment list is still rebuilt, but no pager adapter or
                // indicator is set.
                if(activity != null){
                    MainPagerBindingBase binding0 = dialog.getBinding();
                    final ViewPager2 vPager = (binding0 == null ? null : binding0.pager);
                    if(vPager != null){
                        vPager.setAdapter(new FragmentListAdapter(tagItemsOf(dialog), activity));
                    }
                    final List<SelectVideoTag> tags = data.getData().getTags();
                    binding0 = dialog.getBinding();
                    final MagicIndicator indicator = (binding0 == null ? null : binding0.indicator);
                    binding0 = dialog.getBinding();
                    final ViewPager2 pager = (binding0 == null ? null : binding0.pager);
                    // Tabs are built from the same tag list that produced the fragments, so tabs
                    // and pages come from one source; indicator or pager may be null here.
                    TabNavigatorHelper.buildVideoTagNavigatorDefault(TabNavigatorHelper.INSTANCE, tags, indicator, pager, false, 0, false, 56, null);
                }
            }

        });
    }

    /**
     * Builder for dialogs with a chosen tag, reached through FACTORY.
     */
    public static final class Factory{
        public Factory(){
        }

        public Factory(final DefaultConstructorMarker $constructor_marker){
            this();
        }

        /**
         * Static default-argument form of create: bit 1 of mask picks tag 0, otherwise selected is
         * used; marker is ignored.
         */
        public static VideoSelectDialog createDefault(Factory factory, int selected, int mask, Object marker){
            return factory.create((mask & 1) != 0 ? 0 : selected);
        }

        public final VideoSelectDialog create(int selected){
            return new VideoSelectDialog(selected);
        }

    }

}
