/*
 * View binding for the hot-area card: bind looks up the image, the "more" row with its text, and
 * the area list by id, and the constructor keeps them so the card code reads them as fields
 * instead of calling findViewById.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/** Binding of hh_state_detection_item_common_hotmap_recommend_card_layout: the card's image, "more" and areas. */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final NetImageView ivImage;

    /**
     * The row that holds txHeadMore; they are separate fields so the row and its text can be
     * handled apart.
     */
    public final LinearLayout layoutMore;

    public final KfTextView txHeadMore;

    public final RecyclerView rvRecommend;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(LinearLayout rootView, NetImageView ivImage,
            LinearLayout layoutMore, KfTextView txHeadMore, RecyclerView rvRecommend) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.layoutMore = layoutMore;
        this.txHeadMore = txHeadMore;
        this.rvRecommend = rvRecommend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false gives the root the parent's layout params while leaving
        // the add to the next step; attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws when the view lacks an id the layout has. */
    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. requireViewById
        // throws IllegalArgumentException for a missing id, so a layout change that drops one of
        // these four ids fails here at bind instead of later as a null field.
        return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.iv_image), rootView.requireViewById(R.id.layout_more),
                rootView.requireViewById(R.id.tx_head_more), rootView.requireViewById(R.id.rv_recommend));
    }
}
