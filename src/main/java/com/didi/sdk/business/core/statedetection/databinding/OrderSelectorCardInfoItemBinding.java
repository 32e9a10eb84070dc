/*
 * Gives typed access to the three text views of an order selector card info item: a title, a value
 * and its unit. inflate builds the view tree from the layout resource and passes it to bind. bind
 * resolves titleView, valueUnitView and valueView in that order and returns a binding only when
 * all three exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class OrderSelectorCardInfoItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final KfTextView titleView;

    public final KfTextView valueUnitView;

    public final KfTextView valueView;

    private OrderSelectorCardInfoItemBinding(ConstraintLayout rootView,
        KfTextView titleView, KfTextView valueUnitView,
        KfTextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueUnitView = valueUnitView;
        this.valueView = valueView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderSelectorCardInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it here.
     * The inflater itself is always told not to attach.
     */
    public static OrderSelectorCardInfoItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_state_detection_layout_order_selector_card_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderSelectorCardInfoItemBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            id = R.id.titleView;
            KfTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.valueUnitView;
            KfTextView valueUnitView = rootView.findViewById(id);
            if (valueUnitView == null) {
                break missingId;
            }
            id = R.id.valueView;
            KfTextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            return new OrderSelectorCardInfoItemBinding((ConstraintLayout) rootView, titleView, valueUnitView,
                    valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
