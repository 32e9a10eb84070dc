/*
 * Stand-in for the hybrid container's settings: it holds the resource interceptors it is given and
 * lets requests to the hosts it is given be intercepted.
 */
package com.didi.onehybrid.business.setting;

import android.net.Uri;

import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor;

import java.util.List;

public class FusionSettingSupervisor {

    private final List<String> hosts;
    private final List<WebResourceInterceptor> interceptors;

    public FusionSettingSupervisor(List<String> hosts, List<WebResourceInterceptor> interceptors) {
        this.hosts = hosts;
        this.interceptors = interceptors;
    }

    public boolean canIntercept(IWebView view, String url) {
        return url != null && hosts.contains(Uri.parse(url).getHost());
    }

    public List<WebResourceInterceptor> getInterceptors() {
        return interceptors;
    }
}
