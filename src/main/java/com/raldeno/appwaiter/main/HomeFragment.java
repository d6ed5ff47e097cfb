/*
 * Shows a messages screen that switches between a system-notice fragment and a chat conversation
 * list inside one container, driven by a radio group. onCreateView inflates the layout, binds the
 * views, puts the chat tab up first, then wires the radio listener and registers a global chat
 * event listener. Each child fragment is created the first time it is selected; after that it is
 * only hidden or shown, so it keeps its state. messageEnum records the current tab, and the event
 * listener is removed again in onDestroyView.
 */
package com.raldeno.appwaiter.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.ui.EaseConversationListFragment;
import com.easemob.exceptions.EaseMobException;
import com.raldeno.appwaiter.R;
import com.raldeno.appwaiter.base.stateenum.MessageChoiceEnum;
import com.raldeno.appwaiter.base.ui.BaseFragment;
import com.raldeno.appwaiter.base.util.ToastUtil;
import com.raldeno.appwaiter.chat.ChatActivity;
import com.raldeno.appwaiter.tourism.TourismApplication;

/**
 * 消息
 * 
 */
public class HomeFragment extends BaseFragment {

	private View viWholeView;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTrans;

	private MsgSystemFragment sysFragment;
	private EaseConversationListFragment chatFragment;

	private RadioGroup rgAll;

	private RadioButton rbChat;
	private RadioButton rbSystem;

	private TextView vSystem;
	private TextView vChat;
	private Button btn_comm_head_left;
	private LinearLayout linFragment;
	/**
	 * Must be set before each setFragmentSelect call, because that method switches on it to decide
	 * which child to add or show.
	 */
	private MessageChoiceEnum messageEnum;// 记录处于哪个界面
	private EaseUI easeUI;

	private TextView txt_comm_head_title;
	private EMEventListener eventListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		viWholeView = LayoutInflater.from(TourismApplication.getInstance())
				.inflate(R.layout.msg_message, container, false);
		findViewById();
		initInstance();
		initdata();
		return viWholeView;
	}

	public void findViewById() {
		btn_comm_head_left = (Button) viWholeView
				.findViewById(R.id.btn_comm_head_left);
		// The shared header's left button is hidden on this screen.
		btn_comm_head_left.setVisibility(View.GONE);
		rgAll = (RadioGroup) viWholeView.findViewById(R.id.rgAll);
		rbSystem = (RadioButton) viWholeView.findViewById(R.id.rbSystem);
		rbChat = (RadioButton) viWholeView.findViewById(R.id.rbChat);
		linFragment = (LinearLayout) viWholeView
				.findViewById(R.id.linFragment);
		txt_comm_head_title = (TextView) viWholeView
				.findViewById(R.id.txt_comm_head_title);
	}

	protected void initInstance() {
		// easeUI is assigned only when init returns true; otherwise the field stays null.
		if (EaseUI.getInstance().init(this.getActivity())) {
			easeUI = EaseUI.getInstance();
		}
		fragmentManager = this.getChildFragmentManager();
		// The chat list is the tab shown first.
		messageEnum = MessageChoiceEnum.MSG_CHAT;
		setFragmentSelect();
		setViewCheck();
	}

	public void initdata() {
		txt_comm_head_title.setText("消息");
		// Registered after the first fragment is already shown, so the initial selection does not
		// go through this callback.
		rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rbSystem:
					// 系统通知
					messageEnum = MessageChoiceEnum.MSG_SYS;
					setFragmentSelect();
					setViewCheck();
					break;
				case R.id.rbChat:
					// 私聊
					messageEnum = MessageChoiceEnum.MSG_CHAT;
					setFragmentSelect();
					setViewCheck();
					break;
				default:
					break;
				}
			}
		});
		onInitListener();
	}

	/**
	 * Runs as one transaction: every existing child is hidden, then the selected one is added or
	 * shown. For example, switching to system and back to chat first adds sysFragment and hides
	 * chatFragment, then hides sysFragment and shows chatFragment again.
	 */
	private void setFragmentSelect() {
		fragmentTrans = fragmentManager.beginTransaction();
		hideAllFragment(fragmentTrans);// 首先，进行所有fragment的隐藏
		switch (messageEnum) {
		case MSG_SYS:
			if (sysFragment == null) {
				sysFragment = new MsgSystemFragment();
				// The host activity must be a TourismMainActivity; its unread count is read once,
				// when the child is created.
				TourismMainActivity activity = (TourismMainActivity) getActivity();
				sysFragment.setUnread_msg_number(activity
						.getUnread_msg_number());
				fragmentTrans.add(linFragment.getId(), sysFragment);
			} else {
				fragmentTrans.show(sysFragment);
			}
			break;
		case MSG_CHAT:
			if (chatFragment == null) {
				chatFragment = new EaseConversationListFragment();
				TourismMainActivity activity = (TourismMainActivity) getActivity();
				chatFragment.setUnread_msg_number(activity
						.getUnread_msg_number());
				fragmentTrans.add(linFragment.getId(), chatFragment);
				// The click listener is attached only once, when the chat list is first created.
				chatFragment
						.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
							@Override
							public void onListItemClicked(
									EMConversation conversation) {
								String chatid_to = "";
								String chat_name_to = "";
								String chat_image_to = "";
								String chatid_to_phone = "";
								Intent intent = new Intent();
								boolean havereply = false;// 记录有没有正常回复过
								// The loop visits every message, and each received one overwrites
								// the previous values, so the fields end up taken from the last
								// received message.
								for (EMMessage message : conversation
										.getAllMessages()) {
									if (message.direct == EMMessage.Direct.RECEIVE) {
										havereply = true;
										try {
											chatid_to = message.getUserName();
											chat_name_to = message
													.getStringAttribute("user_name");
											chat_image_to = message
													.getStringAttribute("user_img");
											chatid_to_phone = message
													.getStringAttribute("chatid_to_phone");
										} catch (EaseMobException e) {
											e.printStackTrace();
										}
									}
								}
								// If the other side never sent anything, the details come from the
								// last message instead, using the "_to" attribute keys that
								// describe the recipient.
								if (!havereply) {
									try {
										EMMessage message = conversation
												.getLastMessage();
										chatid_to = message.getUserName();
										chat_name_to = message
												.getStringAttribute("user_name_to");
										chat_image_to = message
												.getStringAttribute("user_img_to");
										chatid_to_phone = message
												.getStringAttribute("chatid_to_phone");
									} catch (EaseMobException e) {
										e.printStackTrace();
									}
								}
								// An empty phone attribute counts as expired, so a toast is shown
								// and no chat is opened.
								if (TextUtils.isEmpty(chatid_to_phone)) {
									ToastUtil.showToast(getActivity(),
											"该信息已经过期!");
								} else {
									intent.putExtra("chatid_to", chatid_to);
									intent.putExtra("chat_name_to",
											chat_name_to);
									intent.putExtra("chat_image_to",
											chat_image_to);
									// userId carries the same value as chatid_to.
									intent.putExtra("userId", chatid_to);
									intent.putExtra("chatid_to_phone",
											chatid_to_phone);
									intent.setClass(getActivity(),
											ChatActivity.class);
									startActivity(intent);
								}
							}
						});
			} else {
				fragmentTrans.show(chatFragment);
			}
			break;
		}
		fragmentTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragmentTrans.commit();
	}

	private void hideAllFragment(FragmentTransaction fragmentTrans) {
		if (sysFragment != null) {
			fragmentTrans.hide(sysFragment);
		}
		if (chatFragment != null) {
			fragmentTrans.hide(chatFragment);
		}
	}

	private void setViewCheck() {
		switch (messageEnum) {
		case MSG_SYS:
			break;
		case MSG_CHAT:
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化监听器
	 */
	private void onInitListener() {
		/**
		 * 为聊天模块初始化监听器(全局监听)
		 */
		EMChatManager.getInstance().registerEventListener(
				eventListener = new EMEventListener() {

					@Override
					public void onEvent(EMNotifierEvent event) {
						// All three event types refresh the conversation list; only a new message
						// also goes to the EaseUI notifier.
						switch (event.getEvent()) {
						case EventNewMessage: // 普通消息
						{
							EMMessage message = (EMMessage) event.getData();
							// 提示新消息
							easeUI.getNotifier().onNewMsg(message);
							refreshUIWithMessage();
							break;
						}
						case EventOfflineMessage: {
							refreshUIWithMessage();
							break;
						}
						case EventConversationListChanged: {
							refreshUIWithMessage();
							break;
						}
						default:
							break;
						}
					}
				});

	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onInitListener so that the global listener does not
		// outlive this view.
		EMChatManager.getInstance().unregisterEventListener(eventListener);
		super.onDestroyView();
	}

	private void refreshUIWithMessage() {
		// Does nothing if the chat tab has never been created.
		if (chatFragment != null) {
			chatFragment.refresh();
		}
	}
}
