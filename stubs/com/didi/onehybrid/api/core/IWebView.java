/*
 * Stand-in for the hybrid container's web view: the context its page runs in.
 */
package com.didi.onehybrid.api.core;

import android.content.Context;

public interface IWebView {

    Context getActivity();
}
