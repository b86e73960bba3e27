// Stand-in for the NetEase IM chat kit (not served): the contacts list: the app's extra rows first, then the accounts the
// logged-in user has conversations with. A tap on any row goes to
// ContactsCustomization.onFuncItemClick with its item (a ContactItem for a contact).
package com.netease.nim.uikit.business.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.contact.ContactsCustomization;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment {
    private ContactsCustomization customization;
    private RecyclerView listView;
    private TextView emptyView;
    private final List<AbsContactItem> items = new ArrayList<>();
    private final ContactsAdapter adapter = new ContactsAdapter();

    public void setContactsCustomization(ContactsCustomization customization) {
        this.customization = customization;
        reload();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nim_contacts, container, false);
        listView = root.findViewById(R.id.contact_list_view);
        emptyView = root.findViewById(R.id.contact_empty);
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reload();
    }

    public void reload() {
        items.clear();
        if (customization != null && customization.onGetFuncItems() != null) {
            items.addAll(customization.onGetFuncItems());
        }
        // The rows here are the accounts of recent one-to-one conversations. The NIM kit's
        // contacts list shows the friend list instead, grouped by initial letter.
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (recent.getSessionType() == SessionTypeEnum.P2P) {
                items.add(new ContactItem(new Contact(recent.getContactId())));
            }
        }
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private static final class Contact implements IContact {
        private final String account;

        Contact(String account) {
            this.account = account;
        }

        @Override
        public String getContactId() {
            return account;
        }

        @Override
        public String getDisplayName() {
            // The account id doubles as the display name here, where the kit shows the user's
            // alias or nickname.
            return account;
        }
    }

    private final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Row> {
        private static final int TYPE_FUNC = 0;
        private static final int TYPE_CONTACT = 1;

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof ContactItem ? TYPE_CONTACT : TYPE_FUNC;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_FUNC && customization != null && customization.onGetFuncViewHolderClass() != null) {
                try {
                    AbsContactViewHolder<AbsContactItem> holder =
                            (AbsContactViewHolder<AbsContactItem>) customization.onGetFuncViewHolderClass().getDeclaredConstructor().newInstance();
                    return new Row(holder.inflate(inflater), holder);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return new Row(inflater.inflate(R.layout.nim_contact_item, parent, false), null);
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            AbsContactItem item = items.get(position);
            if (row.holder != null) {
                row.holder.refresh(position, item);
            } else if (item instanceof ContactItem) {
                row.name.setText(((ContactItem) item).getContact().getDisplayName());
            }
            // Every row, contacts included, goes to onFuncItemClick here. In the NIM kit only
            // function rows reach onFuncItemClick, and a contact row goes to the kit's contact
            // event listener.
            row.itemView.setOnClickListener(v -> {
                if (customization != null) {
                    customization.onFuncItemClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Row extends RecyclerView.ViewHolder {
            final AbsContactViewHolder<AbsContactItem> holder;
            final TextView name;

            Row(View itemView, AbsContactViewHolder<AbsContactItem> holder) {
                super(itemView);
                this.holder = holder;
                this.name = itemView.findViewById(R.id.tv_nickname);
            }
        }
    }
}
