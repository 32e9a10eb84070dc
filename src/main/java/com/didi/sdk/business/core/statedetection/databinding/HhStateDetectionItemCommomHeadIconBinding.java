/*
 * View binding for the head-icon item: inflate builds the layout, bind looks up the one child by
 * id, and the constructor keeps both so callers reach ivHeadIcon as a field.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/** Binding of hh_state_detection_item_commom_head_icon: the head icon. */
public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final NetImageView ivHeadIcon;

    private HhStateDetectionItemCommomHeadIconBinding(FrameLayout rootView, NetImageView ivHeadIcon) {
        this.rootView = rootView;
        this.ivHeadIcon = ivHeadIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false gives the root the parent's layout params without
        // adding it; the view is added below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws when the view lacks an id the layout has. */
    public static HhStateDetectionItemCommomHeadIconBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException, and a missing id makes
        // requireViewById throw IllegalArgumentException.
        return new HhStateDetectionItemCommomHeadIconBinding((FrameLayout) rootView, rootView.requireViewById(R.id.iv_head_icon));
    }
}
