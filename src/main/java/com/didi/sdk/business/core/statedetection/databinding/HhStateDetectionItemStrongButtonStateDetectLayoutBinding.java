/*
 * View binding for a strong block: bind looks up its title, content and button by id, and the
 * constructor keeps them with the LinearLayout root, so the code that fills a StrongInfo writes
 * straight into these fields.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

/** Binding of hh_state_detection_item_strong_button_state_detect_layout: a block's title, content and button. */
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final KfTextView txTitle;

    public final KfTextView txContent;

    /**
     * A KfTextView, not a Button, so its text and click handler are set like any text view's.
     */
    public final KfTextView txButton;

    private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(LinearLayout rootView, KfTextView txTitle,
            KfTextView txContent, KfTextView txButton) {
        this.rootView = rootView;
        this.txTitle = txTitle;
        this.txContent = txContent;
        this.txButton = txButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout params without
        // attaching it; the view is added below only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws when the view lacks an id the layout has. */
    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(View rootView) {
        // Casting a root that is not a LinearLayout throws ClassCastException, and requireViewById
        // throws IllegalArgumentException for a missing id, so a layout change that drops one
        // fails here.
        return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.tx_title), rootView.requireViewById(R.id.tx_content),
                rootView.requireViewById(R.id.tx_button));
    }
}
