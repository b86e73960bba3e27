/*
 * Feeds a list of BannerBean items to a banner carousel, drawing each slide by loading its img_url
 * into the image view that the banner library's holder already supplies.
 */
package app.adapter;

import android.widget.ImageView;

import com.belvoria.whchat.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.audio.ImageLoader;

import java.util.List;

public final class BannerAdapter2 extends BannerImageAdapter<BannerBean> {
    public BannerAdapter2(List<BannerBean> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerImageHolder bannerImageHolder, BannerBean bannerBean, int position, int size) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String img_url = bannerBean.getImg_url();
        ImageView imageView = bannerImageHolder.imageView;
        ImageLoader.loadImageWithPlaceholder$default(imageLoader, img_url, imageView, 0, 4, null);
    }
}
