/*
 * Bottom-style dialog that reuses the parent fragment's views, enlarging the title text and
 * resizing the main icon to a square taken from one dimension resource.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    override fun getTitleView(): KfTextView? {
        return super.getTitleView()?.apply {
            textSize = 18f
        }
    }


    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.apply {
            // Edits the existing params in place, then sets them back so the view applies the new
            // size.
            val layoutParams = layoutParams
            layoutParams.height = DimenUtils.getPixelSize(R.dimen._150_dp)
            layoutParams.width = DimenUtils.getPixelSize(R.dimen._150_dp)
            setLayoutParams(layoutParams)
        }
    }
}
