/*
 * Stand-in for the hybrid container's web view: a plain WebView without the container's JS bridge,
 * so onDestroy, the container's own teardown, has no bridge to release.
 */
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public void onDestroy() {
    }
}
