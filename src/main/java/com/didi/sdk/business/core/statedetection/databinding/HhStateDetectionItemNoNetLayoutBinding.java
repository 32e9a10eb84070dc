/*
 * View binding for the no-network block: bind looks up the title, the content and the settings
 * button by id, and the constructor keeps them together with the LinearLayout root so callers use
 * them as fields.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

/** Binding of hh_state_detection_item_no_net_layout: the no-network block's title, content and settings button. */
public final class HhStateDetectionItemNoNetLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final KfTextView txTitle;

    public final KfTextView txContent;

    public final KfTextView btnSetting;

    private HhStateDetectionItemNoNetLayoutBinding(LinearLayout rootView, KfTextView txTitle, KfTextView txContent,
            KfTextView btnSetting) {
        this.rootView = rootView;
        this.txTitle = txTitle;
        this.txContent = txContent;
        this.btnSetting = btnSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with false applies its layout params without adding the
        // view; the add happens below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws when the view lacks an id the layout has. */
    public static HhStateDetectionItemNoNetLayoutBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException. A missing id makes
        // requireViewById throw IllegalArgumentException, so the error appears at bind time
        // instead of as a null field.
        return new HhStateDetectionItemNoNetLayoutBinding((LinearLayout) rootView, rootView.requireViewById(R.id.tx_title),
                rootView.requireViewById(R.id.tx_content), rootView.requireViewById(R.id.btn_setting));
    }
}
