/*
 * Shows the message box screen. onCreate wires the title bar, tab row, empty view and message
 * list, then fetches the tab and index passed in by MsgBoxNavigator. fetch posts them to
 * getMsgBoxInfo; a good answer records the tab, resets MsgBoxState for it and hands the data to
 * show, which rebuilds the tab row and fills the adapter. Tapping a tab fetches it again without
 * an index, and the adapter reports each bound row to MsgBoxState under a key built from the
 * current tab and row position.
 */
package com.peltelin.driver.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.OmegaTrackerProvider;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.business.view.titlebar.TitleBar;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestService;
import com.peltelin.driver.R;
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder;
import com.peltelin.driver.msg.msgbox.model.PagerInfo;
import com.peltelin.driver.msg.msgbox.util.MsgBoxHighlight;
import com.peltelin.driver.msg.msgbox.util.MsgBoxNavigator;
import com.peltelin.driver.msg.msgbox.util.MsgBoxState;
import com.peltelin.driver.msg.msgbox.util.MsgBoxTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message box: the tabs of the box with their red-dot numbers, the selected one highlighted,
 * and its messages, fetched for the tab and item the navigator opened it at; a tab tapped is
 * fetched by its request id.
 */
public class MsgBoxActivity extends BaseRawActivity {

    private static final String PATH_MSG_BOX = "getMsgBoxInfo";

    private final MsgAdapter adapter = new MsgAdapter();
    private int tab;
    private LinearLayout tabsView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle bundle) {
        // Set before super.onCreate so the config is in place when the base class's onCreate runs;
        // the title bar is filled in below with a back action that calls finish.
        this.titleBarConfig = new BaseRawActivity.Config.Builder().setTitleBarEnabled(true).build();
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hh_main_slide_hold);
        setContentView(R.layout.hh_main_activity_msgbox);
        OmegaTrackerProvider.getInstance().init(this);
        getTitleBar().setTitleHasBack(getString(R.string.hh_main_msgbox_title), v -> finish());
        tabsView = findViewById(R.id.msgbox_tabs);
        emptyView = findViewById(R.id.msgbox_empty);
        RecyclerView list = findViewById(R.id.msgbox_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // With no extras, as when launched by start, this fetches TAB_DEFAULT with a null index.
        fetch(MsgBoxNavigator.getTab(getIntent()), MsgBoxNavigator.getIdx(getIntent()));
    }

    private void fetch(int tab, String idx) {
        NetRequest request = new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getDriverBaseUrl())
                .path(PATH_MSG_BOX)
                .param("tab", tab)
                .param("idx", idx)
                .build();
        NetRequestService.getInstance().sendRequest(request, new NetRequestCallback<PagerInfo>() {
            @Override
            public void onReceiveResponse(String url, PagerInfo response) {
                // A missing answer or one with an error is a failed request.
                if (response == null || response.errno != 0) {
                    onReceiveError(url, response);
                    return;
                }
                // The tab is recorded only on success, so after a failed tap the previous tab
                // stays highlighted and keeps keying row reports; reset clears MsgBoxState only
                // when the tab is TAB_ALT.
                MsgBoxActivity.this.tab = tab;
                MsgBoxState.getInstance().reset(tab);
                show(response.data);
            }

            /** The tab shown stays; a page with nothing shown yet says it is empty. */
            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void show(PagerInfo.Data data) {
        // A missing data block or list becomes empty, so a blank answer clears the tab row and
        // shows the empty view.
        List<PagerInfo.TabInfo> tabs = data != null && data.mTabDatas != null ? data.mTabDatas : Collections.emptyList();
        List<HHHomeMsg> msgs = data != null && data.mList != null ? data.mList : Collections.emptyList();
        tabsView.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            PagerInfo.TabInfo info = tabs.get(i);
            CharSequence name = info.mTabName;
            // The selected tab is matched by request id against the last fetched tab but tracked
            // by its place in the row; e.g. a tab with id 10000 at index 1, opened through
            // openAlt, is tracked as "1".
            if (info.mTabRequestId == tab) {
                MsgBoxTracker.trackBox(String.valueOf(i));
                name = MsgBoxHighlight.highlight(info.mTabName);
            }
            TextView tabView = new TextView(this);
            // A red-dot count above zero is added after a space, e.g. a tab named Notices with num
            // 3 reads "Notices 3"; zero or less shows the name alone.
            tabView.setText(info.mRedDotNumber > 0 ? TextUtils.concat(name, " ", String.valueOf(info.mRedDotNumber)) : name);
            tabView.setPadding(8, 24, 8, 24);
            tabView.setGravity(Gravity.CENTER);
            tabView.setSingleLine(true);
            tabView.setEllipsize(TextUtils.TruncateAt.END);
            // A tap refetches by the tab's request id with no index; the screen changes only when
            // that answer arrives.
            tabView.setOnClickListener(v -> fetch(info.mTabRequestId, null));
            // The tabs share their row.
            tabsView.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        adapter.setMsgs(msgs);
        emptyView.setVisibility(msgs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish so it replaces the default closing
        // transition.
        super.finish();
        overridePendingTransition(R.anim.hh_main_slide_hold, R.anim.anim_slide_out_to_right);
    }

    public TitleBar getTitleBar() {
        return this.titleBar;
    }

    public static void start() {
        // Opens from the top activity, falling back to the application context when there is none.
        start(BaseRawActivity.getTopActivity());
    }

    public static void start(Context context) {
        if (context == null) {
            context = ContextProviderService.getInstance().getContext();
        }
        Intent intent = new Intent(context, MsgBoxActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The home message rows; each message shown is reported once through MsgBoxState. */
    private final class MsgAdapter extends RecyclerView.Adapter<HomeWeakMsgViewHolder> {
        private final List<HHHomeMsg> msgs = new ArrayList<>();

        void setMsgs(List<HHHomeMsg> list) {
            // The adapter keeps its own copy, so later changes to the response list do not reach
            // it.
            msgs.clear();
            msgs.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HomeWeakMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hh_main_layout_home_weak_msg_cardview, parent, false);
            return new HomeWeakMsgViewHolder(view) {
                // The box is open already; only the message's link opens something.
                @Override
                public void onItemClick(@NonNull HHHomeMsg msg) {
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull HomeWeakMsgViewHolder holder, int position) {
            holder.refresh(msgs.get(position));
            // Rows are keyed as tab:position, e.g. row 3 of tab 0 is "0:3", so rebinding the same
            // row while scrolling repeats a key MsgBoxState already holds.
            MsgBoxState.getInstance().report(tab + ":" + position, tab, position);
        }

        @Override
        public int getItemCount() {
            // Also read by the error callback to decide whether to show the empty view.
            return msgs.size();
        }
    }
}
