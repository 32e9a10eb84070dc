/*
 * Gives typed access to the name and value text views of a hot-map extra-info item, whose root is
 * a LinearLayout. inflate builds the tree and passes it to bind. bind looks up ext_name, then
 * ext_value, and throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class SupplyDefaultHotMapExtInfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final KfTextView extName;

    public final KfTextView extValue;

    private SupplyDefaultHotMapExtInfoBinding(LinearLayout rootView,
        KfTextView extName, KfTextView extValue) {
        this.rootView = rootView;
        this.extName = extName;
        this.extValue = extValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SupplyDefaultHotMapExtInfoBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it after
     * inflation rather than by the inflater.
     */
    public static SupplyDefaultHotMapExtInfoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_state_detection_item_supply_default_hot_map_ext_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupplyDefaultHotMapExtInfoBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            id = R.id.ext_name;
            KfTextView extName = rootView.findViewById(id);
            if (extName == null) {
                break missingId;
            }
            id = R.id.ext_value;
            KfTextView extValue = rootView.findViewById(id);
            if (extValue == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new SupplyDefaultHotMapExtInfoBinding((LinearLayout) rootView, extName, extValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
