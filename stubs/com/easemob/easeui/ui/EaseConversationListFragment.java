/* Stand-in for Easemob's EaseUI, which no registry serves: only what the app calls. */
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/** Lists the conversations by peer. */
public class EaseConversationListFragment extends Fragment {

	public interface EaseConversationListItemClickListener {
		void onListItemClicked(EMConversation conversation);
	}

	private final List<EMConversation> conversations = new ArrayList<>();
	private final List<String> peers = new ArrayList<>();
	private ArrayAdapter<String> adapter;
	private EaseConversationListItemClickListener listener;

	/** The chat server's unread counts are not kept here: the badge is left as it is. */
	public void setUnread_msg_number(TextView unread_msg_number) {
	}

	public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Shows only each peer's name in a plain list built in code, where EaseUI inflates its own
		// layout whose rows also show the last message and its time.
		ListView listView = new ListView(getActivity());
		adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, peers);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onListItemClicked(conversations.get(position));
			}
		});
		refresh();
		return listView;
	}

	public void refresh() {
		conversations.clear();
		peers.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			conversations.add(conversation);
			peers.add(conversation.getUserName());
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
