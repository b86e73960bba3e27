// Stand-in for the NetEase IM chat kit (not served): the messages tab: the logged-in account's conversations, newest
// first, with last message, time and unread badge. A row opens the chat, its avatar goes to
// YunXinListener.onHead, the search bar to onSearch; every change posts the total unread count
// (app.share.model.Size) on EventBus.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.listener.YunXinListener;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.share.model.Size;

public class RecentContactsFragment extends Fragment {
    protected ImageView imageView;
    protected RecyclerView recyclerView;
    protected TextView emptyView;
    private final List<RecentContact> items = new ArrayList<>();
    private final RecentAdapter adapter = new RecentAdapter();

    private final Observer<List<RecentContact>> recentContactObserver = changed -> {
        for (RecentContact contact : changed) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getContactId().equals(contact.getContactId())) {
                    items.remove(i);
                    break;
                }
            }
            items.add(contact);
        }
        sortAndShow();
    };

    private final Observer<RecentContact> deletedObserver = deleted -> {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getContactId().equals(deleted.getContactId())) {
                items.remove(i);
                break;
            }
        }
        sortAndShow();
    };

    public void setYunXinListener(YunXinListener listener) {
        NimUIKitImpl.setYunXinListener(listener);
    }

    /** The uid of the chat opened last from this kit (the user a report from its menu is about). */
    protected int getUid() {
        return NimUIKitImpl.uidOf(NimUIKitImpl.getLastP2PAccount());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nim_recent_contacts, container, false);
        imageView = root.findViewById(R.id.nim_recent_header_icon);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.emptyBg);
        root.findViewById(R.id.nim_recent_search).setOnClickListener(v -> {
            if (NimUIKitImpl.getYunXinListener() != null) {
                NimUIKitImpl.getYunXinListener().onSearch();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeRecentContact(recentContactObserver, true);
        observe.observeRecentContactDeleted(deletedObserver, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recents) {
                items.clear();
                items.addAll(recents);
                sortAndShow();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeRecentContact(recentContactObserver, false);
        observe.observeRecentContactDeleted(deletedObserver, false);
    }

    private void sortAndShow() {
        // Sorts by time alone, newest first. The NIM kit's list also puts conversations marked
        // sticky above the rest.
        Collections.sort(items, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        int unread = 0;
        for (RecentContact contact : items) {
            unread += contact.getUnreadCount();
        }
        EventBus.getDefault().post(new Size(unread));
    }

    private void onHead(RecentContact contact) {
        YunXinListener listener = NimUIKitImpl.getYunXinListener();
        if (listener == null) {
            return;
        }
        List<IMMessage> last = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(contact.getRecentMessageId()));
        if (!last.isEmpty()) {
            listener.onHead(last.get(0), NimUIKitImpl.uidOf(contact.getContactId()));
        }
    }

    static String describe(RecentContact contact, View view) {
        if (contact.getMsgType() == MsgTypeEnum.text) {
            return contact.getContent();
        }
        if (contact.getMsgType() == MsgTypeEnum.custom) {
            return view.getContext().getString(R.string.nim_share_message);
        }
        return view.getContext().getString(R.string.nim_unsupported_message);
    }

    private final class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_recent_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            RecentContact contact = items.get(position);
            // Shows the account id, where the kit shows the contact's nickname.
            row.name.setText(contact.getContactId());
            row.message.setText(describe(contact, row.itemView));
            // Always shows hour and minute. The kit shows a day or date instead for older
            // messages.
            row.time.setText(DateFormat.format("HH:mm", contact.getTime()));
            int unread = contact.getUnreadCount();
            row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            row.itemView.setOnClickListener(v -> NimUIKitImpl.startP2PSession(v.getContext(), contact.getContactId()));
            row.avatar.setOnClickListener(v -> onHead(contact));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Row extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;
            final TextView message;
            final TextView time;
            final TextView unread;

            Row(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.img_head);
                name = itemView.findViewById(R.id.tv_nickname);
                message = itemView.findViewById(R.id.tv_message);
                time = itemView.findViewById(R.id.tv_date_time);
                unread = itemView.findViewById(R.id.unread_number_tip);
            }
        }
    }
}
