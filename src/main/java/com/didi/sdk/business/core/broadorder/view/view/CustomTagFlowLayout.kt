/*
 * A tag flow layout that shows every tag as a TagView. The adapter set at construction creates one
 * TagView for each item and binds the tag's data by calling its update.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        setAdapter(object : ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

            override fun onBind(itemView: View, tag: ITag) {
                // Any view that this adapter did not create is left unbound.
                if (itemView is TagView) {
                    itemView.update(tag)
                }
            }
        })
    }

    /**
     * Always reports this layout as the next keyboard navigation cluster, whatever the current
     * cluster or direction.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }
}
