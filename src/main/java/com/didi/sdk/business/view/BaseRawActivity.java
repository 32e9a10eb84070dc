/*
 * Wraps the content view in a vertical LinearLayout under a TitleBar when the subclass's config
 * enables it; otherwise the content is set unchanged. Both setContentView overloads end in the
 * View one, so the choice is made in one place, and titleBar stays null unless a bar is built.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.view.titlebar.TitleBar;

/**
 * The app's base screen. A subclass sets {@link #titleBarConfig} before it sets its content view;
 * the title bar it enables then stands above that content.
 */
public class BaseRawActivity extends AppCompatActivity {

    /**
     * Read on each setContentView call; null means no title bar. Changing it afterwards does not
     * rebuild what is already shown.
     */
    protected Config titleBarConfig;
    protected TitleBar titleBar;

    /** The activity in front, as the activity lifecycle keeps it. */
    public static Activity getTopActivity() {
        return ContextProviderService.getInstance().getActivity();
    }

    /** The view with this id in the content, which screens expect to be there. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Routed through the View overload so the title-bar check also applies to layout ids.
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        if (titleBarConfig == null || !titleBarConfig.titleBarEnabled) {
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A new TitleBar on each call replaces the field, so after two calls titleBar refers to
        // the latest one.
        titleBar = new TitleBar(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the content take whatever the bar's wrap-content
        // height leaves: in a 1920px root with a 144px bar, the content gets 1776px.
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    public static class Config {
        final boolean titleBarEnabled;

        /**
         * Package-private, so a Config comes only from Builder; titleBarEnabled defaults to false,
         * so a builder left unset gives no bar.
         */
        Config(Builder builder) {
            titleBarEnabled = builder.titleBarEnabled;
        }

        public static class Builder {
            private boolean titleBarEnabled;

            public Builder setTitleBarEnabled(boolean enabled) {
                titleBarEnabled = enabled;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
