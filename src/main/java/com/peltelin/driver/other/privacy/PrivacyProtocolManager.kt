/*
 * Gates app start-up on privacy consent and tracks which launcher page the driver should land on.
 * Consent is read from HandlePrivacyPermisSpUtil, and agree() turns it on once, which runs the
 * deferred application start-up. A persisted page flag in LocalStorage is reconciled against
 * consent and login state by observeLoginState(). That call also registers this object once as the
 * login and logout receiver, so later passport broadcasts rewrite the flag. initPassport() sets up
 * the libraries the login flow depends on and gives the driver-info service the legal links to
 * show, while WebHandler configures agreement WebViews and routes special link schemes to a
 * browser or to login.
 */
package com.peltelin.driver.other.privacy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.IntDef
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceInitConfig
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.NetProxyService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.PrivacyProtocolService
import com.didi.sdk.foundation.net.UrlConverter
import com.didi.sdk.foundation.passport.PassportBroadcastHelper
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting
import com.didichuxing.omega.sdk.analysis.OmegaWebViewClient
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.app.PrivacyUrls
import com.peltelin.driver.launcher.LauncherActivity

/**
 * One instance serves as both the manager and the broadcast receiver, so the receiver registered
 * in observeLoginState is this object and all its state is process-wide.
 */
object PrivacyProtocolManager : BroadcastReceiver() {

    const val TAG = "PrivacyProtocolManager -> "

    /**
     * Only ever set to true here, so the login and logout receivers are registered at most once
     * per process however often observeLoginState runs.
     */
    private var loginReceiverRegistered = false

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Built when the object is first touched, so HHDriverApplication.getInstance() must already
     * return the application by then.
     */
    private val localStorage = LocalStorage(HHDriverApplication.getInstance())

    fun shouldInitApplication(): Boolean {
        //已经同意协议，授权权限
        val privacyPermis = HandlePrivacyPermisSpUtil.getInstance()
        // Stays false until the driver has accepted the agreement; until then the deferred
        // application start-up has not run.
        return privacyPermis.isPrivacyAgreed
    }

    /** Records the driver's consent; consent turning true runs the start-up that waited for it. */
    fun agree() {
        val privacyPermis = HandlePrivacyPermisSpUtil.getInstance()
        // The check makes repeated calls harmless: a second login broadcast does not run
        // initApplication() again once consent is stored.
        if (!privacyPermis.isPrivacyAgreed) {
            privacyPermis.setPrivacyAgreed(true)
            HHDriverApplication.getInstance().initApplication()
        }
    }

    fun saveLauncherSetupPage(@LocalStorage.Companion.LauncherSetupPage pageFlag: Int) {
        localStorage.saveLauncherSetupPage(pageFlag)
    }

    @LocalStorage.Companion.LauncherSetupPage
    fun getLauncherSetupPage(): Int {
        return localStorage.getLauncherSetupPage()
    }

    fun observeLoginState() {
        // The stored page is reconciled first, so callers reading getLauncherSetupPage()
        // afterwards see a value that matches current consent and login state.
        checkLauncherSetupPage()
        if (!loginReceiverRegistered) {
            loginReceiverRegistered = true
            // Registers this object itself, so onReceive below handles both broadcasts.
            PassportBroadcastHelper.registerLoginReceiver(PrivacyProtocolManager)
            PassportBroadcastHelper.registerLogoutReceiver(PrivacyProtocolManager)
        }
    }

    fun gotoLogin(context: Context) {
        // 显示登录页面
        initPassport(context)
        // 接触登录后蒙层
        DriverInfoService.getInstance().setLoginMaskVisible(false)
    }

    fun initPassport(app: Context) {
        // 初始化融合sdk & 分享相关
        initPassportDepLibrary()
        // 初始化passport
        val lawList = ArrayList<DriverInfoServiceProvider.Law>()

        // Which legal links appear on the login page depends on the app flavour reported by
        // AppInfoService: one combined link for the kf app, otherwise a service agreement and a
        // privacy policy.
        val res = app.resources
        val appInfo = AppInfoService.getInstance()
        if(appInfo.isKfApp()){
            val linkText = res.getString(R.string.kf_main_login_customer_service_protocol_lint)
            val linkColor = res.getColor(R.color.hh_main_login_unify_color_common)
            val urlFormat = "https://page.example/kf-driver-biz/kf-baichuan-policy-agreement/index.html?mode=2&bc_scene=%s&bc_appid=%s"
            // The two placeholders take the fixed scene name and this app's id, so an app id of 7
            // gives bc_scene=app_login and bc_appid=7.
            val linkUrl = String.format(urlFormat,"app_login",appInfo.getAppId())
            // Law.create may return null, in which case that link is left out of the list rather
            // than added as null.
            DriverInfoServiceProvider.Law.create(linkText,linkColor,linkUrl)?.let { lawList.add(it)}
        }else{
            //用户服务协议
            val protocolText = res.getString(R.string.hh_main_login_customer_service_protocol_lint)
            val protocolColor = res.getColor(R.color.hh_main_login_unify_color_common)
            val protocolUrl = PrivacyUrls.getServiceAgreementUrl()
            val protocolItem = DriverInfoServiceProvider.Law.create(protocolText,protocolColor,protocolUrl)
            protocolItem?.let {
                lawList.add(protocolItem)
            }

            //隐私政策协议
            val privacyText = res.getString(R.string.hh_main_login_privacy_policy_protocol_lint)
            val privacyColor = res.getColor(R.color.hh_main_login_unify_color_common)
            val privacyUrl = PrivacyUrls.getPrivacyPolicyUrl()
            val privacyItem = DriverInfoServiceProvider.Law.create(privacyText,privacyColor,privacyUrl)
            privacyItem?.let {
                lawList.add(privacyItem)
            }
        }

        // The law list is fixed at this call, while the signed state is asked of
        // PrivacyProtocolService each time the service queries the config.
        DriverInfoService.getInstance().init(app, object : DriverInfoServiceInitConfig {
            override fun getLawList(): List<DriverInfoServiceProvider.Law> {
                return lawList
            }

            override fun isPrivacyProtocolSigned(): Boolean {
                return PrivacyProtocolService.getInstance().isPrivacyProtocolSigned()
            }
        })

    }

    /**
     * The initialisers run in the listed order on every call; the analytics user state is set to
     * partially authorised only when permissions were authorised, and this happens before the
     * network library is initialised.
     */
    private fun initPassportDepLibrary() {
        //bluetooth 初始化
        com.peltelin.driver.app.third.bluetooth.ThirdPartyInit.init(HHDriverApplication.getInstance())
        //初始化 分享能力
        com.peltelin.driver.app.third.log.ThirdPartyInit.init(HHDriverApplication.getInstance())
        //cid 统一采集
        com.peltelin.driver.app.third.cid.ThirdPartyInit.init(HHDriverApplication.getInstance())
        if(HandlePrivacyPermisSpUtil.getInstance().isPrivacyAuthorized){
            OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStatePartialAuthorized)
        }
        //初始化网络库
        com.peltelin.driver.app.third.net.ThirdPartyInit.init(HHDriverApplication.getInstance())
        //融合 初始化
        com.peltelin.driver.app.third.fusion.ThirdPartyInit.init(HHDriverApplication.getInstance())
        //推送 初始化
        com.peltelin.driver.app.third.push.ThirdPartyInit.init(HHDriverApplication.getInstance())
        //hybird 融合组件
        com.peltelin.driver.app.third.hybrid.ThirdPartyInit.init(HHDriverApplication.getInstance())
        //初始化netProxy相关
        NetProxyService.getInstance().init(HHDriverApplication.getInstance())
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives a null action, which matches neither branch and is ignored.
        val action = intent?.action
        if (action == PassportBroadcastHelper.ACTION_LOGIN_SUCCESS) {
            log("onReceive ACTION_ACCOUNT_LOGIN_SUCCESS")
            // Login counts as consent: the page becomes home, agree() runs any pending start-up,
            // and then the launcher is started from the receiving context.
            saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_HOME)
            agree()
            LauncherActivity.start(context, null)
        } else if (action == PassportBroadcastHelper.ACTION_LOGOUT_SUCCESS) {
            log("onReceive ACTION_ACCOUNT_LOGOUT_SUCCESS")
            // Logout only resets the launch page to login and hides the mask; the stored consent
            // is left as it was.
            saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN)
            DriverInfoService.getInstance().setLoginMaskVisible(false)
        }
    }

    private fun checkLauncherSetupPage() {
        val savedLauncherSetupPage = localStorage.getLauncherSetupPage()
        // Without consent, a stored privacy-dialog page is kept and anything else falls back to
        // browse; with consent the page follows login state. For example, a stored 3 without
        // consent stays 3, a stored 4 without consent becomes 1, and a stored 1 with consent but
        // no login becomes 2.
        val toSaveLauncherSetupPage = if (!shouldInitApplication()) {
            if (savedLauncherSetupPage == LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG) {
                savedLauncherSetupPage
            } else {
                LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE
            }
        } else {
            val driverInfo = DriverInfoService.getInstance()
            if(driverInfo.isLogin()){
                LocalStorage.LAUNCHER_SETUP_PAGE_HOME
            }else{
                LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN
            }
        }
        // Writing only when the value changes avoids a synchronous commit on every start.
        if (toSaveLauncherSetupPage != savedLauncherSetupPage) {
            localStorage.saveLauncherSetupPage(toSaveLauncherSetupPage)
        }
    }

    /**
     * Keeps the launcher page in memory and in a private SharedPreferences file; the memory copy
     * is read once at construction and updated on each save, so reads never touch disk.
     */
    class LocalStorage(val app: Application) {

        companion object {

            private const val SP_NAME = "privacy_permis_v2"

            private const val SP_KEY_LAUNCHER_SETUP_PAGE = "launcher_setup_page"

            const val LAUNCHER_SETUP_PAGE_BROWSE = 1
            const val LAUNCHER_SETUP_PAGE_LOGIN = 2
            const val LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG = 3
            const val LAUNCHER_SETUP_PAGE_HOME = 4

            /**
             * Lets lint flag any Int passed as a page that is not one of the four constants above.
             */
            @Retention(AnnotationRetention.RUNTIME)
            @IntDef(value = [LAUNCHER_SETUP_PAGE_BROWSE, LAUNCHER_SETUP_PAGE_LOGIN, LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG, LAUNCHER_SETUP_PAGE_HOME])
            annotation class LauncherSetupPage

        }

        private val sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        @LauncherSetupPage
        @Volatile
        private var launcherSetupPage = sp.getInt(SP_KEY_LAUNCHER_SETUP_PAGE, LAUNCHER_SETUP_PAGE_BROWSE).also {
            log("getLauncherSetupPage: $it")
        }

        fun saveLauncherSetupPage(@LauncherSetupPage pageFlag: Int) {
            log("saveLauncherSetupPage: $pageFlag")
            // The volatile field is updated before the write so other threads see the new page
            // even while commit() blocks; commit() writes synchronously and its result is ignored.
            this.launcherSetupPage = pageFlag
            sp.edit().apply {
                putInt(SP_KEY_LAUNCHER_SETUP_PAGE, pageFlag)
            }.commit()
        }

        @LauncherSetupPage
        fun getLauncherSetupPage() = launcherSetupPage

    }

    class WebHandler {

        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A null or unparseable URL yields false, leaving the caller to load it itself.
            val uri = url?.let {
                runCatching {
                    Uri.parse(it)
                }.getOrNull()
            }
            if (uri != null) {
                return handleUrlLoading(context, uri)
            }
            return false
        }

        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            var uri: Uri? = uri
            val scheme = uri?.scheme
            // An openbrowse link carries its real target in the uri query parameter and is opened
            // externally with ACTION_VIEW; a missing, blank or unparseable target falls through to
            // false.
            if (scheme == "openbrowse") { // 浏览器
                uri?.getQueryParameter("uri")?.let {
                    val jumpUrl = it.takeIf { it.isNotBlank() }
                    if (jumpUrl != null) {
                        log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                        uri = runCatching {
                            Uri.parse(jumpUrl)
                        }.getOrNull()
                        if (uri != null) {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                // NEW_TASK allows the activity to be started from a context that
                                // is not an Activity.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                setData(uri)
                            }
                            context.startActivity(intent)
                            return true
                        }
                    }
                }
            } else if (scheme == PageJumpService.getInstance().getScheme()) { // 登录相关
                when (uri!!.host) {
                    "login" -> {
                        gotoLogin(context)
                        return true
                    }
                }
            }
            return false
        }

        @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
        fun configPrivacyWebView(webview: WebView): WebView {
            val settings = webview.settings
            settings.javaScriptEnabled = true //允许js代码
            settings.setSupportZoom(true) //允许缩放
            settings.builtInZoomControls = true //原网页基础上缩放
            settings.useWideViewPort = true //任意比例缩放
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.loadWithOverviewMode = true
            val baseWebViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val context = view.context
                    // Every navigation is consumed: links the handler takes go to the browser or
                    // to login, and all others are loaded into this same WebView by hand.
                    if (!webHandler.handleUrlLoading(context, url)) {
                        view.loadUrl(url)
                    }
                    return true
                }
                override fun onLoadResource(view: WebView?, url: String?) {
                    // Resource URLs go through UrlConverter; if it throws or returns null the
                    // original URL is used.
                    val newUrl = runCatching {
                        UrlConverter.convert(url)
                    }.getOrNull() ?: url
                    if (newUrl != null) {
                        super.onLoadResource(view, newUrl)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    LoadingService.getInstance().dismissLoading(view?.context as? Activity)
                }

                // The loading indicator is shown as soon as the client is built and dismissed in
                // onPageFinished; a context that is not an Activity is passed as null to both
                // calls.
                init {
                    LoadingService.getInstance().showLoading(webview.context as? Activity)
                }
            }
            webview.webViewClient = OmegaWebViewClient(baseWebViewClient)
            return webview
        }

    }

    /**
     * Created on first use; WebHandler holds no state, so one shared instance serves every
     * WebView.
     */
    val webHandler by lazy {
        WebHandler()
    }

}
