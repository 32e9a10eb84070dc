/*
 * Stand-in for the hybrid container's function item, one step of its request pipeline: by default
 * it answers no request, so the web view loads it itself.
 */
package com.didi.onehybrid.business.function;

import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.api.wrapper.IWebResourceRequest;
import com.didi.onehybrid.api.wrapper.IWebResourceResponse;

public class FunctionItem {

    public IWebResourceResponse shouldInterceptRequest(IWebView view, IWebResourceRequest request) {
        return null;
    }
}
