/*
 * Holds direct references to the views of one screen layout so callers can reach them without
 * repeated lookups. bind resolves every required view from a root view by id, one after another.
 * It then either passes them all to the constructor or, at the first view that is missing, throws
 * with that view's resource name. The constructor only copies its arguments into public final
 * fields, so a DetailBinding is never partly filled and its fields cannot change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.jiaozi.DetailJzvdStd;
import com.belvoria.whchat.R;

public final class DetailBinding {
    public final ImageView backIcon;

    public final LinearLayout bottomBar;

    public final TextView commentText;

    public final RecyclerView commentList;

    public final RoundedImageView avatar;

    public final RelativeLayout header;

    public final RoundedImageView image;

    public final ImageView closeIcon;

    public final TextView likeText;

    public final TextView authorText;

    public final ImageView moreIcon;

    public final ImageView shareIcon;

    public final TextView shareText;

    public final TextView timeText;

    public final TextView titleText;

    public final TextView viewCountText;

    public final DetailJzvdStd video;

    /**
     * Arguments come in the same order bind looks the views up, and each public field takes the
     * parameter of the same name. Nothing is checked for null here, so direct callers must pass
     * views that are already resolved.
     */
    public DetailBinding(ConstraintLayout rootView, FrameLayout adView, DetailJzvdStd video,
                          RoundedImageView image, RoundedImageView avatar, ImageView backIcon, ImageView shareIcon,
                          ImageView moreIcon, ImageView closeIcon, LinearLayout bottomBar, RelativeLayout header,
                          RecyclerView commentList, TextView titleText, TextView authorText, TextView timeText,
                          TextView likeText, TextView commentText, TextView shareText, TextView viewCountText,
                          View bg) {
        this.video = video;
        this.image = image;
        this.avatar = avatar;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.bottomBar = bottomBar;
        this.header = header;
        this.commentList = commentList;
        this.titleText = titleText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.viewCountText = viewCountText;
    }

    /**
     * Needs view to be the layout's root: all nineteen ids must resolve beneath it (findViewById
     * also matches the view itself), and it is cast to ConstraintLayout only after every lookup
     * has succeeded.
     */
    public static DetailBinding bind(View view) {
        // id of the view looked up last, reported when it is missing
        int id;
        // Every failed lookup breaks out of this labelled block and skips the return. For example,
        // if the avatar is absent, id still holds the fourth id assigned, so the error below names
        // that resource rather than a later one.
        missingId: {
            id = 2131296660;
            FrameLayout adView = view.findViewById(id);
            if (adView == null) break missingId;
            id = 2131296722;
            DetailJzvdStd video = view.findViewById(id);
            if (video == null) break missingId;
            id = R.id.image;
            RoundedImageView image = view.findViewById(id);
            if (image == null) break missingId;
            id = 2131296833;
            RoundedImageView avatar = view.findViewById(id);
            if (avatar == null) break missingId;
            id = 2131296874;
            ImageView backIcon = view.findViewById(id);
            if (backIcon == null) break missingId;
            id = 2131296877;
            ImageView shareIcon = view.findViewById(id);
            if (shareIcon == null) break missingId;
            id = 2131296878;
            ImageView moreIcon = view.findViewById(id);
            if (moreIcon == null) break missingId;
            id = 2131296892;
            ImageView closeIcon = view.findViewById(id);
            if (closeIcon == null) break missingId;
            id = 2131297262;
            LinearLayout bottomBar = view.findViewById(id);
            if (bottomBar == null) break missingId;
            id = 2131297264;
            RelativeLayout header = view.findViewById(id);
            if (header == null) break missingId;
            id = 2131297299;
            RecyclerView commentList = view.findViewById(id);
            if (commentList == null) break missingId;
            id = 2131297585;
            TextView titleText = view.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.tv_content;
            TextView authorText = view.findViewById(id);
            if (authorText == null) break missingId;
            id = R.id.tv_duration;
            TextView timeText = view.findViewById(id);
            if (timeText == null) break missingId;
            id = 2131297685;
            TextView likeText = view.findViewById(id);
            if (likeText == null) break missingId;
            id = 2131297701;
            TextView commentText = view.findViewById(id);
            if (commentText == null) break missingId;
            id = 2131297733;
            TextView shareText = view.findViewById(id);
            if (shareText == null) break missingId;
            id = 2131297767;
            TextView viewCountText = view.findViewById(id);
            if (viewCountText == null) break missingId;
            id = 2131297802;
            View bg = view.findViewById(id);
            if (bg == null) break missingId;
            // Only reached when all lookups found a view; a root that is not a ConstraintLayout
            // fails here with ClassCastException instead of the missing-view error.
            return new DetailBinding((ConstraintLayout) view, adView, video, image, avatar, backIcon, shareIcon, moreIcon, closeIcon, bottomBar, header, commentList, titleText, authorText, timeText, likeText, commentText, shareText, viewCountText, bg);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id has no such name.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so callers catching that type also catch a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
