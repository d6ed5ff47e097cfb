package com.raldeno.appwaiter.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldeno.appwaiter.CommonWebViewActivity;
import com.raldeno.appwaiter.R;
import com.raldeno.appwaiter.base.asynctask.RaldenoAsyncTask.ResultHandler;
import com.raldeno.appwaiter.base.constant.ServerUrlConstant;
import com.raldeno.appwaiter.base.log.RaldenoLogger;
import com.raldeno.appwaiter.base.ui.BaseFragment;
import com.raldeno.appwaiter.base.util.JsonUtility;
import com.raldeno.appwaiter.base.util.ToastUtil;
import com.raldeno.appwaiter.base.view.SwipeLayout;
import com.raldeno.appwaiter.main.adapter.BasicAdapter;
import com.raldeno.appwaiter.main.bean.Message;
import com.raldeno.appwaiter.main.bean.MsgSysMessage;
import com.raldeno.appwaiter.tourism.TourismApplication;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgSystemFragment extends BaseFragment {

    private View viWholeView;
    private ListView refreshableView;
    private Button btnEdit;

    private String id;
    private int PAGEINDEX = 0;
    private int PAGESIZE = 15;

    private PullToRefreshListView ptfList;
    private ArrayList<Message> list;
    private MsgSystemAdapter msgSystemAdapter;
    private boolean isShow;
    private ArrayList<Message> listItems;
    private MsgSystemAdapter systemAdapter;

    public TextView getUnread_msg_number() {
        return unread_msg_number;
    }

    public void setUnread_msg_number(TextView unread_msg_number) {
        this.unread_msg_number = unread_msg_number;
    }

    public TextView unread_msg_number;
    private boolean isUnread = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viWholeView = LayoutInflater.from(TourismApplication.getInstance()).inflate(
                R.layout.fragment_message_system, container, false);
        findViewById();
        initdata();

        return viWholeView;
    }

    protected void findViewById() {
        ptfList = (PullToRefreshListView) viWholeView.findViewById(R.id.ptfList);
        ptfList.setEmptyView(viWholeView.findViewById(R.id.linNodata));
        ptfList.setMode(Mode.BOTH);
    }

    protected void initdata() {

        list = new ArrayList<>();
        id = TourismApplication.getInstance().getSysUser().getId();
        msgSystemAdapter = new MsgSystemAdapter(getActivity(), list);
        refreshableView = ptfList.getRefreshableView();
        refreshableView.setDivider(new ColorDrawable(getResources().getColor(R.color.calendar_divider)));
        refreshableView.setDividerHeight(1);
        refreshableView.setAdapter(msgSystemAdapter);
        setListener();
        refreshData();
    }

    protected void setListener() {

        ptfList.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ptfList.setMode(Mode.BOTH);
                PAGEINDEX = 0;
                list.clear();
                msgSystemAdapter.notifyDataSetChanged();
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

        });
        refreshableView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    msgSystemAdapter.closeAll();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, MySysMessageActivity.class);
                // position counts the pull-to-refresh header above the rows: the list maps it to its row.
                intent.putExtra("message", (Serializable) parent.getItemAtPosition(position));
                mContext.startActivity(intent);
            }
        });
    }

    public void refreshData() {
        requestParams.clear();
        requestParams.put("receiver", id);
        requestParams.put("pageIndex", String.valueOf(PAGEINDEX));
        requestParams.put("pageSize", String.valueOf(PAGESIZE));
        raldenoAsyncTask.excutePosetRequest(ServerUrlConstant.MSG_MESSAGE.getMethod(), requestParams,
                new ResultHandler() {

                    private MsgSysMessage msgSysMessage;

                    @Override
                    public void callBackForServerSuccess(String result) {
                        ptfList.onRefreshComplete();
                        msgSysMessage = JsonUtility.fromJson(result, MsgSysMessage.class);
                        if (msgSysMessage == null) {
                            return;
                        }
                        TourismMainActivity activity = (TourismMainActivity) getActivity();
                        // Null once the screen has gone while the page loaded: its badge went with it.
                        if (activity != null) {
                            activity.getMessage();
                        }

                        ArrayList<Message> listpage = msgSysMessage.getInfo().getListItems();
                        if (listpage != null && listpage.size() != 0) {
                            if (listpage.size() < PAGESIZE) {
                                ptfList.setMode(Mode.PULL_FROM_START);
                                ToastUtil.showToast(mContext, "数据加载完毕！");
                            } else {
                                ptfList.setMode(Mode.BOTH);
                                PAGEINDEX++;
                            }
                            list.addAll(listpage);
                            listpage.clear();
                        } else {
                            ptfList.setMode(Mode.BOTH);
                            if (list.size() == 0) {
                                ptfList.setMode(Mode.DISABLED);
                            }
                        }

                        msgSystemAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void callBackForGetDataFailed(String result) {
                        ptfList.onRefreshComplete();
                    }

                    @Override
                    public void callBackForServerFailed(String result) {
                        ptfList.onRefreshComplete();
                    }

                });
    }

    public void refreshDataDelete(String id) {
        requestParams.clear();
        requestParams.put("id", id);
        requestParams.put("receiver", TourismApplication.getInstance()
                .getSysUser().getId());
        raldenoAsyncTask.excutePosetRequest(
                ServerUrlConstant.MSG_DELETEMESSAGE.getMethod(), requestParams,
                new ResultHandler() {

                    @Override
                    public void callBackForServerSuccess(String result) {
                        PAGEINDEX = 0;
                        list.clear();
                        msgSystemAdapter.notifyDataSetChanged();
                        if (isUnread) {
                            if (String.valueOf(
                                    unread_msg_number.getTag()).compareTo("0") > 0) {
                                int count = Integer.parseInt(String
                                        .valueOf(unread_msg_number.getTag())) - 1;
                                if (count > 0) {
                                    unread_msg_number.setVisibility(View.VISIBLE);
                                    if (count > 99) {
                                        unread_msg_number.setText("99+");
                                    } else {
                                        unread_msg_number.setText(count + "");
                                    }
                                    unread_msg_number.setTag(count);
                                } else {
                                    unread_msg_number.setVisibility(View.GONE);
                                }
                                isUnread = false;
                            }
                        }
                        refreshData();
                    }

                    @Override
                    protected void callBackForGetDataFailed(String result) {

                    }

                    @Override
                    public void callBackForServerFailed(String result) {

                    }

                });
    }

    class MsgSystemAdapter extends BasicAdapter implements ListAdapter {
        private Context mContext;
        private ArrayList<Message> list;

        public MsgSystemAdapter(Context mContext, ArrayList<Message> list) {
            super(list);
            this.mContext = mContext;
            this.list = list;
        }


        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.item_message_system, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            Message message = list.get(position);
            holder.textContent.setText(message.getContent());
            holder.text_flg.setText(message.getFlag());
            holder.text_status.setText(message.getFlag());
            holder.textTitle.setText(message.getTitle());
            String[] dataArray = message.getCreateDate().split("[ ]+");
            holder.textTime.setText(dataArray[0]);

            final SwipeLayout layout = (SwipeLayout) view;
            layout.setOnDragStateChangeListener(new SwipeLayout.OnDragStateChangeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    closeAll();
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    mOpenItems.add(layout);
                }

                @Override
                public void onDragging() {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    mOpenItems.remove(layout);
                }
            });
            holder.textDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getFlag().equals("未读")) {
                        isUnread = true;
                    } else {
                        isUnread = false;
                    }
                    refreshDataDelete(list.get(position).getId());
                }
            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("url", ServerUrlConstant.MSG_SELECTMSGINFO.getMethod() + "id=" + list.get(position).getId() + "&receiver=" + TourismApplication.getInstance().getSysUser().getId());
                    RaldenoLogger.d(getClass().getName(), ServerUrlConstant.MSG_SELECTMSGINFO.getMethod() + "id=" + list.get(position).getId() + "&receiver=" + TourismApplication.getInstance().getSysUser().getId());

                    intent.putExtra("name", list.get(position).getTitle());
                    startActivity(intent);
                }
            });
            return view;
        }

        private ArrayList<SwipeLayout> mOpenItems = new ArrayList<>();

        public void closeAll() {
            for (final SwipeLayout itemLayout : mOpenItems) {
                itemLayout.close(true);
            }
        }

        class ViewHolder {
            @Bind(R.id.text_title)
            TextView textTitle;
            @Bind(R.id.text_content)
            TextView textContent;
            @Bind(R.id.text_time)
            TextView textTime;
            @Bind(R.id.text_delete)
            TextView textDelete;
            @Bind(R.id.layout)
            LinearLayout layout;
            @Bind(R.id.text_flg)
            TextView text_flg;
            @Bind(R.id.text_status)
            TextView text_status;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
