/*
 * Flattens a page of recommend records from the server into the row list that a chat room view
 * shows. newLoadCallback builds an observer whose success handler clears recommendList, rebuilds
 * it, and hands it with the end-of-data flag to listener.showRecommend; on error it only calls
 * listener.onLoadFinished. Records of item type 1 are expanded into several rows, and all other
 * records pass through unchanged with moreType stamped on. The list object is final and reused, so
 * the view receives the same instance on every load.
 */
package app.chatroom2;

import com.belvoria.whchat.bean.Album;
import com.belvoria.whchat.bean.Recommend;
import com.belvoria.whchat.bean.RecommendListBean;

import app.http.BaseResponse;
import app.http.DefaultApiObserver;

import java.util.ArrayList;
import java.util.List;

public final class RecommendListPresenter {
    /**
     * Filled only by the load callback and cleared at the start of each success, so a new page
     * replaces the previous rows rather than appending to them.
     */
    public final List<Recommend> recommendList = new ArrayList<>();
    public ChatRoomView listener;
    /**
     * Copied onto each type 5 row and each passed-through record, so rows carry it back to the
     * view.
     */
    public int moreType;

    public RecommendListPresenter(ChatRoomView listener, int moreType) {
        this.listener = listener;
        this.moreType = moreType;
    }

    public final DefaultApiObserver<RecommendListBean> newLoadCallback() {
        return new DefaultApiObserver<RecommendListBean>() {
            @Override
            public void handleSuccess(RecommendListBean data) {
                super.handleSuccess(data);
                recommendList.clear();
                // A type 1 record becomes a type 5 row with the profile fields, then its picture
                // rows, then a type 8 row with counters, region and time; a record with three
                // album entries yields five rows: 5, 6, 6, 6, 8.
                for (Recommend recommend : data.getData().getList()) {
                    if (recommend.getItemType() == 1) {
                        Recommend header = new Recommend();
                        header.setItemType(5);
                        header.setSex(recommend.getSex());
                        header.setMoreType(moreType);
                        header.setHead(recommend.getHead());
                        header.setNick_name(recommend.getNick_name());
                        header.setAge(recommend.getAge());
                        header.setContent(recommend.getContent());
                        header.setId(recommend.getId());
                        header.setUid(recommend.getUid());
                        header.set_follow(recommend.is_follow());
                        header.set_collection(recommend.is_collection());
                        recommendList.add(header);
                        // One list of full-size sources is shared by every picture row of this
                        // record; with three album entries, all three rows hold the same
                        // three-item list.
                        ArrayList<String> images = new ArrayList<>();
                        // Exactly one album entry gives a single type 7 row at index 0; zero
                        // entries fall to the loop below, which adds no picture rows and leaves
                        // just the type 5 and type 8 rows.
                        if (recommend.getAlbum().size() == 1) {
                            Recommend single = new Recommend();
                            single.setItemType(7);
                            single.setImageUrl(recommend.getAlbum().get(0).getThumb_src());
                            single.setImageIndex(0);
                            single.setId(recommend.getId());
                            single.setUid(recommend.getUid());
                            images.add(recommend.getAlbum().get(0).getSrc());
                            single.setImages(images);
                            recommendList.add(single);
                        } else {
                            for (Album album : recommend.getAlbum()) {
                                Recommend image = new Recommend();
                                images.add(album.getSrc());
                                // indexOf returns the first match, so a source listed twice gets
                                // the index of its earlier copy.
                                image.setImageIndex(images.indexOf(album.getSrc()));
                                image.setItemType(6);
                                image.setImageUrl(album.getThumb_src());
                                image.setId(recommend.getId());
                                image.setUid(recommend.getUid());
                                image.setImages(images);
                                recommendList.add(image);
                            }
                        }
                        Recommend footer = new Recommend();
                        footer.setItemType(8);
                        footer.setFabulous(recommend.getFabulous());
                        footer.setComment(recommend.getComment());
                        footer.setRegion(recommend.getRegion());
                        footer.setAdd_time_text(recommend.getAdd_time_text());
                        footer.set_fabulous(recommend.is_fabulous());
                        footer.setId(recommend.getId());
                        footer.setUid(recommend.getUid());
                        footer.setHead(recommend.getHead());
                        footer.setNick_name(recommend.getNick_name());
                        recommendList.add(footer);
                    } else {
                        // The record from the response is changed in place and added as is, not
                        // copied.
                        recommend.setMoreType(moreType);
                        recommendList.add(recommend);
                    }
                }
                // Called once, after every record is processed, with the whole rebuilt list.
                listener.showRecommend(recommendList, data.getData().isDataEnd());
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                listener.onLoadFinished();
            }
        };
    }

    public final ChatRoomView getListener() {
        return listener;
    }

    public final List<Recommend> getRecommendList() {
        return recommendList;
    }

    public final int getMoreType() {
        return moreType;
    }

}
