/*
 * Binds RoomUser rows for a room's user list: an avatar with a sex-dependent border, the nick name
 * with a member badge, a line giving the total gift value sent, and an icon chosen by mike number.
 * Every one of these views is set on each bind, including the cases with no badge or no icon, so a
 * recycled row carries nothing over from its last item.
 */
package app.adapter.chatroom;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.RoomUser;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RoomUserAdapter2 extends BaseQuickAdapter<RoomUser, BaseViewHolder> {
    public RoomUserAdapter2() {
        super(2131493083, null);
    }

    @Override
    public void convert(BaseViewHolder holder, RoomUser item) {
        RoundedImageView view = (RoundedImageView)holder.getView(R.id.iv_head);
        ImageLoader.INSTANCE.loadImage(item.getHead(), view);
        TextView view1 = (TextView)holder.getView(R.id.tv_nick_name);
        view1.setText(item.getNick_name());
        // Joins a fixed prefix, the gift number and a fixed suffix into one line of text.
        holder.setText(2131297648, Intrinsics.stringPlus("共送出总值 ", item.getGift_num()) + " 的礼物");
        view.setBorderColor(ContextCompat.getColor(getContext(), item.getSex() == 1 ? 2131099733 : 2131099780));
        // member badge in front of the nick name
        int member_type = item.getMember_type();
        Drawable drawable = null;
        Drawable icon;
        if (member_type != 69) {
            if (member_type != 79) {
                if (member_type == 89) {
                    icon = ContextCompat.getDrawable(getContext(), 2131623976);
                    drawable = icon;
                }
            } else {
                icon = ContextCompat.getDrawable(getContext(), 2131624084);
                drawable = icon;
            }
        } else {
            icon = ContextCompat.getDrawable(getContext(), 2131623993);
            drawable = icon;
        }
        // Member types 69, 79 and 89 each map to their own badge; any other value leaves drawable
        // null, which removes a badge left by a recycled row.
        view1.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        // Mike numbers 0 through 8 each select one icon; any other value keeps id at 0, and
        // setImageResource with 0 leaves the menu image empty.
        int id = 0;
        int mike_no = item.getMike_no();
            switch (mike_no){
                case 0: id = 2131624025; break;
                case 1: id = 2131624026; break;
                case 2: id = 2131624027; break;
                case 3: id = 2131624028; break;
                case 4: id = 2131624029; break;
                case 5: id = 2131624030; break;
                case 6: id = 2131624031; break;
                case 7: id = 2131624032; break;
                case 8: id = 2131624033; break;
            }
        holder.setImageResource(R.id.iv_menu, id);
    }
}
