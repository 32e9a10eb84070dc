/*
 * Checks pieces of the hybrid web container under Robolectric. The first test covers the wrappers
 * that forward calls to Android WebView objects. Others cover the resource cache item that asks a
 * list of interceptors, WebViewUtils' disposal of plain and container web views, and JsonUtil's
 * copy with one key added or replaced. Tests share no state: each builds its own platform objects
 * or fakes, then reads results back through Robolectric shadows, call lists or identity checks.
 */
package com.didi.sdk.foundation.hybrid

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.didi.onehybrid.android.FileChooserParamsImpl
import com.didi.onehybrid.android.JsPromptResultImpl
import com.didi.onehybrid.android.JsResultImpl
import com.didi.onehybrid.android.RenderProcessGoneDetailImpl
import com.didi.onehybrid.android.SafeBrowsingResponseImpl
import com.didi.onehybrid.android.SslErrorHandlerImpl
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.ResourceCacheItem
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridWebTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun wrappersPassTheirCallsToThePlatformObjects() {
        // Each forwarded SSL and safe-browsing call is logged here, so one assertion checks both
        // that the calls were forwarded and in what order.
        val calls = mutableListOf<String>()
        // A platform JsResult with an empty receiver. The wrapper's confirm and cancel are read
        // back from its result flag and its shadow.
        val alert = JsResult { }
        val js = JsResultImpl(alert)
        js.confirm()
        assertTrue(alert.result)
        js.cancel()
        assertTrue(shadowOf(alert).wasCancelled())
        val prompt = JsPromptResult { }
        // Confirming through the wrapper stores the typed text as the platform prompt's string
        // result.
        JsPromptResultImpl(prompt).confirm("typed")
        assertEquals("typed", prompt.stringResult)

        val ssl = SslErrorHandlerImpl(object : SslErrorHandler() {
            override fun proceed() { calls += "ssl proceed" }
            override fun cancel() { calls += "ssl cancel" }
        })
        ssl.proceed()
        ssl.cancel()
        val safe = SafeBrowsingResponseImpl(object : SafeBrowsingResponse() {
            override fun showInterstitial(allowReporting: Boolean) { calls += "interstitial $allowReporting" }
            override fun proceed(report: Boolean) { calls += "proceed $report" }
            override fun backToSafety(report: Boolean) { calls += "back $report" }
        })
        safe.showInterstitial(true)
        safe.proceed(false)
        safe.backToSafety(true)
        assertEquals(listOf("ssl proceed", "ssl cancel", "interstitial true", "proceed false", "back true"), calls)

        // The wrapper returns the platform detail's answers unchanged, here true and 2.
        val gone = RenderProcessGoneDetailImpl(object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 2
        })
        assertEquals(true to 2, gone.didCrash() to gone.rendererPriorityAtExit())
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle() = "photo"
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // The wrapper reports the fake's mode and accept types. getOriginEntity returns the very
        // same params object.
        val chooser = FileChooserParamsImpl(params)
        assertEquals(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, chooser.getMode())
        assertEquals(listOf("image/*"), chooser.getAcceptTypes()!!.toList())
        assertSame(params, chooser.getOriginEntity())
    }

    @Test
    fun resourceCacheAnswersAcceptedGetsFromTheLastInterceptorThatAnswers() {
        // Two distinct empty responses, compared by identity, to tell which interceptor's answer
        // was returned.
        val early = object : IWebResourceResponse {}
        val late = object : IWebResourceResponse {}
        val asked = mutableListOf<String>()
        // Each fake logs the URL it is asked about and answers only for the path /app.js. Its
        // chain-based overload always returns null.
        fun interceptor(answer: IWebResourceResponse?) = object : WebResourceInterceptor {
            @Deprecated("")
            override fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
                asked += resourceRequest!!.url.toString()
                return if (resourceRequest.url.path == "/app.js") answer else null
            }

            override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? = null
        }
        fun request(url: String, method: String) = object : IWebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun getMethod() = method
            override fun getRequestHeaders() = mutableMapOf<String, String>()
        }
        // Counts cache hits and misses per URL, which the assertions read after each request.
        val runtime = FusionRuntimeInfo()
        // The first list names the host whose requests go to the interceptors. The interceptors
        // are asked in the order early, late, then one that never answers.
        val supervisor = FusionSettingSupervisor(listOf("cache.test"),
            listOf(interceptor(early), interceptor(late), interceptor(null)))
        val item = ResourceCacheItem(supervisor, runtime)
        // A minimal IWebView whose only member returns the application context.
        val view = IWebView { app }

        // Both early and late answer app.js, and late, the last non-null answer, is returned; the
        // trailing null does not erase it. The lowercase "get" is still accepted as a GET, and one
        // hit is counted.
        assertSame(late, item.shouldInterceptRequest(view, request("https://cache.test/app.js", "get")))
        assertEquals(1 to 0, runtime.getHitCount("https://cache.test/app.js") to runtime.getMissCount("https://cache.test/app.js"))
        // No interceptor answers for app.css, so the result is null and one miss is counted.
        assertNull(item.shouldInterceptRequest(view, request("https://cache.test/app.css", "GET")))
        assertEquals(0 to 1, runtime.getHitCount("https://cache.test/app.css") to runtime.getMissCount("https://cache.test/app.css"))

        // Cleared so that the next check sees only calls made for the POST request and the
        // other-host request.
        asked.clear()
        // A POST and a host outside the supervisor's list both get null without any interceptor
        // being asked.
        assertNull(item.shouldInterceptRequest(view, request("https://cache.test/app.js", "POST")))
        assertNull(item.shouldInterceptRequest(view, request("https://other.test/app.js", "GET")))
        assertTrue(asked.isEmpty())
    }

    @Test
    fun webViewUtilsDisposesAWebViewAndAFusionWebView() {
        val parent = FrameLayout(app)
        val web = WebView(app)
        parent.addView(web)
        // Disposing detaches the view from its parent, loads a javascript: URL into it and
        // destroys it, and reports true.
        assertTrue(WebViewUtils.destroyWebView(web))
        assertNull(web.parent)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:"))
        assertTrue(shadowOf(web).wasDestroyCalled())

        var released = false
        // The subclass records whether the container's own onDestroy hook ran.
        val fusion = object : FusionWebView(app) {
            override fun onDestroy() { released = true }
        }
        parent.addView(fusion)
        // For a FusionWebView, disposal also removes it from the parent and runs both the platform
        // destroy and onDestroy.
        assertTrue(WebViewUtils.destroyFusionWebView(fusion))
        assertEquals(0, parent.childCount)
        assertTrue(shadowOf(fusion).wasDestroyCalled() && released)
    }

    @Test
    fun jsonUtilCopiesAnObjectWithOneKeyAddedOrReplaced() {
        val src = JSONObject().put("oid", "7").put("count", 2)
        val copy = JsonUtil.copyFrom(src, "from" to "banner")!!
        // The copy keeps the source's keys in order and appends the new key at the end, while the
        // source itself gains nothing.
        assertEquals(listOf("oid" to "7", "count" to 2, "from" to "banner"), copy.keys().asSequence().map { it to copy.get(it) }.toList())
        assertFalse(src.has("from"))
        // A key of the source is overridden, and a null value removes it.
        assertEquals("""{"oid":"7","count":"x"}""", JsonUtil.toString(JsonUtil.copyFrom(src, "count" to "x")))
        // The source still holds 2, so the copy is a separate object.
        assertEquals(2, src.getInt("count"))
        assertFalse(JsonUtil.copyFrom(src, "oid" to null)!!.has("oid"))
        // Serialising null gives null rather than a string.
        assertNull(JsonUtil.toString(null))
    }
}
