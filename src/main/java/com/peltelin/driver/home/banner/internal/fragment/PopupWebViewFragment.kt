/*
 * Shows a banner's page in a FusionWebView built in code and added under the placeholder, which
 * hides once a page finishes loading. The web view is kept in webView so that onDestroyView can
 * destroy it. Closing removes this fragment through the parent fragment manager.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.WebViewUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * Popup that shows a banner's web page: the page loads in a web view inside web_container, the
 * placeholder covers it until the page has finished, and the close button removes the popup.
 */
open class PopupWebViewFragment : Fragment() {

    /**
     * Read on first use. requireArguments throws if no arguments were set, and the cast fails
     * unless KEY_DATA holds a PopupBannerItem.Data.
     */
    protected val bannerData: PopupBannerItem.Data by lazy {
        requireArguments().getSerializable(KEY_DATA) as PopupBannerItem.Data
    }

    private var webView: FusionWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_popup_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val placeholder = view.findViewById<View>(R.id.view_placeholder)!!
        val web = FusionWebView(requireContext())
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                placeholder.visibility = View.GONE
            }
        }
        // Index 0 keeps the placeholder above the page.
        view.findViewById<FrameLayout>(R.id.web_container)!!.addView(web, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // With a null url nothing loads, so onPageFinished never fires and the placeholder stays
        // visible.
        bannerData.url?.let { web.loadUrl(it) }
        webView = web
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onDestroyView() {
        // The web view is destroyed with the fragment's view and the field is cleared, so no web
        // view outlives that view.
        WebViewUtils.destroyFusionWebView(webView)
        webView = null
        super.onDestroyView()
    }
}
