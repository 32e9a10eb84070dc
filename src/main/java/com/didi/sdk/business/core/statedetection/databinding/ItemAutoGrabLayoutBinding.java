/*
 * Gives typed access to the six views of the auto-grab item layout: a settings button, a tips
 * icon, a content container and three text views. inflate builds the tree from the layout resource
 * and hands it to bind. bind looks each view up by id in a fixed order and returns a binding only
 * when all six are found; otherwise it fails, naming the first missing id.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.AutoFitNetImageView;
import com.didi.sdk.tools.widgets.KfTextView;

public final class ItemAutoGrabLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final KfTextView btSetting;

    public final AutoFitNetImageView icTips;

    public final LinearLayout llContent;

    public final KfTextView txContent;

    public final KfTextView txTips;

    public final KfTextView txTitle;

    private ItemAutoGrabLayoutBinding(ConstraintLayout rootView,
        KfTextView btSetting, AutoFitNetImageView icTips,
        LinearLayout llContent, KfTextView txContent,
        KfTextView txTips, KfTextView txTitle) {
        this.rootView = rootView;
        this.btSetting = btSetting;
        this.icTips = icTips;
        this.llContent = llContent;
        this.txContent = txContent;
        this.txTips = txTips;
        this.txTitle = txTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAutoGrabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     * Passing false to the inflater keeps attachment under this method's control while still using
     * parent for layout parameters.
     */
    public static ItemAutoGrabLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_state_detection_item_auto_grab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAutoGrabLayoutBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            id = R.id.bt_setting;
            KfTextView btSetting = rootView.findViewById(id);
            if (btSetting == null) {
                break missingId;
            }
            id = R.id.ic_tips;
            AutoFitNetImageView icTips = rootView.findViewById(id);
            if (icTips == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.tx_content;
            KfTextView txContent = rootView.findViewById(id);
            if (txContent == null) {
                break missingId;
            }
            id = R.id.tx_tips;
            KfTextView txTips = rootView.findViewById(id);
            if (txTips == null) {
                break missingId;
            }
            id = R.id.tx_title;
            KfTextView txTitle = rootView.findViewById(id);
            if (txTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
            // ClassCastException.
            return new ItemAutoGrabLayoutBinding((ConstraintLayout) rootView, btSetting, icTips, llContent, txContent,
                    txTips, txTitle);
        }
        // Reached only through a break. It turns the failing id into its resource name so the
        // exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
