package com.peltelin.driver.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.OmegaTrackerProvider;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.business.view.titlebar.TitleBar;
import com.peltelin.driver.R;

public class MsgBoxActivity extends BaseRawActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        this.titleBarConfig = new BaseRawActivity.Config.Builder().setTitleBarEnabled(true).build();
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hh_main_slide_hold);
        setContentView(R.layout.hh_main_activity_msgbox);
        OmegaTrackerProvider.getInstance().init(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit slide replaces the default close animation.
        overridePendingTransition(R.anim.hh_main_slide_hold, R.anim.anim_slide_out_to_right);
    }

    public TitleBar getTitleBar() {
        return this.titleBar;
    }

    public static void start() {
        // With no top activity, start falls back to the provider context.
        start(BaseRawActivity.getTopActivity());
    }

    public static void start(Context context) {
        if (context == null) {
            context = ContextProviderService.getInstance().getContext();
        }
        Intent intent = new Intent(context, MsgBoxActivity.class);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity needs a new-task flag to start an activity, so
            // flags are set only then.
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }
}
