/*
 * Tears down a web view in a fixed order: pause page media through injected script, drop focus,
 * detach from its parent, clear children, then destroy; the container variant runs the same steps
 * and then its own onDestroy.
 */
package com.didi.sdk.foundation.hybrid

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {
    companion object {
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            // Null returns false; any non-null view returns true.
            view ?: return false
            // Pause any playing audio/video elements before tearing the view down
            view.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
            view.clearFocus()
            (view.parent as? ViewGroup)?.removeView(view)
            view.removeAllViews()
            view.destroy()
            return true
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            view ?: return false
            destroyWebView(view)
            view.onDestroy()
            return true
        }
    }
}
