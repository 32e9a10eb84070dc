/*
 * TagFlowLayout passes each ITag to its adapter's onBind along with the view made for it.
 */
package com.didi.sdk.tools.widgets.tag

/** A tag to show: its text, text colour, icon and background colours; each may be missing. */
interface ITag {
    fun optText(): String?
    fun optTextColor(): String?
    fun optIconUrl(): String?
    fun optBackgroundColors(): Array<String>?
}
