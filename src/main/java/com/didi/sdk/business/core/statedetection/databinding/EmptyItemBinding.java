/*
 * Wraps the inflated empty-item layout, whose ConstraintLayout root also serves as the content
 * view, so both fields refer to the same object. The inflate overloads build the tree and pass it
 * to bind, which only checks for null and casts, since there are no child views to look up.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

public final class EmptyItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout content;

    private EmptyItemBinding(
            ConstraintLayout rootView,
            ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmptyItemBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent for layout parameters but does not attach. Attaching happens
        // separately, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.hh_state_detection_item_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root layout is also the content view.
        ConstraintLayout content = (ConstraintLayout) rootView;

        return new EmptyItemBinding((ConstraintLayout) rootView, content);
    }
}
