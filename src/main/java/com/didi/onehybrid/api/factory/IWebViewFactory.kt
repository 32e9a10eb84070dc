package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

//SDK-api
interface IWebViewFactory {

    /**
     * 提供给接入方一个机会，自定义 IWebView 实例
     */
    fun createWebView(context: Context): IWebView
}
