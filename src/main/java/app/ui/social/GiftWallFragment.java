/*
 * Shows a gift wall as a four-column grid with a full-width header that holds three badge images
 * and the user's signature. onActivityCreated builds the header from image URLs in the arguments,
 * makes each badge open a protocol web page, and attaches the header to the adapter.
 * updateGiftWall can run before or after the view exists: it stores the signature for the header
 * to use when it is built, and writes it to the header's TextView once that view is known. Each
 * update replaces all gift rows.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.GiftWall;

import app.adapter.dynamic.GiftWallAdapter;
import app.http.ProtocolUrls;
import app.chat.room.ActivityRouter;
import app.share.dialog.LoadingFragment;
import app.audio.ImageLoader;
import com.blankj.utilcode.util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class GiftWallFragment extends LoadingFragment {
    public static final Companion Companion = new Companion();
    /**
     * Null until onActivityCreated finds the header's signature view; updateGiftWall checks it
     * before writing.
     */
    public TextView personalSignatureView;
    /**
     * Copied into the header in onActivityCreated. Later updateGiftWall calls also update the
     * header text once it exists.
     */
    public String signature = "";
    public final Lazy adapter$delegate = LazyKt.lazy(() -> new GiftWallAdapter());

    /**
     * Turns the type into a URL through ProtocolUrls and opens it in the web view screen.
     */
    public static final void openProtocolPage(int type, View view) {
        ActivityRouter instance = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        instance.openWebView(context, ProtocolUrls.INSTANCE.getUrl(type));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View header = ViewUtils.layoutId2View(R.layout.header_gift_wall);
        // Without arguments, the three images keep their layout defaults and get no click
        // listeners.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ImageView one = (ImageView) header.findViewById(R.id.iv_one);
            ImageView two = (ImageView) header.findViewById(R.id.iv_two);
            ImageView three = (ImageView) header.findViewById(R.id.iv_three);
            ImageLoader instance = ImageLoader.INSTANCE;
            // A missing key yields an empty string, which is passed to loadImage unchanged.
            String string = arguments.getString("charm_background", "");
            instance.loadImage(string, one);
            String string2 = arguments.getString("wealth_background", "");
            instance.loadImage(string2, two);
            String string3 = arguments.getString("exp_background", "");
            instance.loadImage(string3, three);
            // Each badge opens the protocol page for its own type number.
            one.setOnClickListener(createClickListener(18));
            two.setOnClickListener(createClickListener(23));
            three.setOnClickListener(createClickListener(19));
        }
        ((RecyclerView) getView().findViewById(R.id.rv_gift)).setAdapter(getAdapter());
        RecyclerView it = (RecyclerView) getView().findViewById(R.id.rv_gift);
        // Four spans per row; GiftSpanSizeLookup widens the header to all four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(((RecyclerView) getView().findViewById(R.id.rv_gift)).getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GiftSpanSizeLookup());
        it.setLayoutManager(gridLayoutManager);
        View signatureView = header.findViewById(R.id.tv_personal_signature);
        TextView it2 = (TextView) signatureView;
        this.personalSignatureView = it2;
        // Shows the signature an earlier updateGiftWall stored, or the empty default if none did.
        it2.setText(this.signature);
        GiftWallAdapter adapter = getAdapter();
        adapter.addHeaderView(header);
        // The middle label is hidden only if the list is empty at this moment; gifts added later
        // by updateGiftWall do not make it visible again.
        if (getAdapter().getData().isEmpty()) {
            ((TextView) header.findViewById(R.id.tv_middle_gift)).setVisibility(View.INVISIBLE);
        }
    }

    public final View.OnClickListener createClickListener(int type) {
        return view -> openProtocolPage(type, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_wall, container, false);
    }

    public final GiftWallAdapter getAdapter() {
        return (GiftWallAdapter) this.adapter$delegate.getValue();
    }

    public final void updateGiftWall(String string, List<GiftWall> list) {
        this.signature = string;
        if (this.personalSignatureView != null) {
            this.personalSignatureView.setText(string);
        }
        // Clears and then adds, so each call replaces the whole list rather than appending to it.
        // The header is kept apart from getData(), so it stays in place.
        getAdapter().getData().clear();
        getAdapter().notifyDataSetChanged();
        getAdapter().addData(list);
    }

    public static final class Companion {
        public Companion() {
        }

        public final GiftWallFragment createFragment() {
            return new GiftWallFragment();
        }
    }

    // The header takes the whole row, every gift a quarter of it.
    public static final class GiftSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // Adapter position 0 is the header view, because BaseQuickAdapter places headers ahead
            // of the data rows.
            return position == 0 ? 4 : 1;
        }
    }

    /**
     * The static form PersonalDetailsActivity and MeFragment call.
     */
    public static GiftWallFragment newInstance() {
        // Like Companion.createFragment, this sets no arguments, so the header images stay
        // unloaded unless arguments are supplied before onActivityCreated.
        return new GiftWallFragment();
    }
}
