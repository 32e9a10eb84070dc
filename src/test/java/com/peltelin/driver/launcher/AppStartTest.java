/*
 * Robolectric tests of the launch flow around PrivacyProtocolManager: the launcher shows the
 * privacy policy until it is agreed, then the login, then the home page, and the page to open is
 * saved as a setup-page value that login and logout rewrite. Agreeing, or logging in from the
 * privacy page, runs the start-up helpers, seen through the upgrade host and the requests made to
 * the LocalServer. Other tests cover the web handler's link schemes, the agreements given to the
 * login screen and the loading dialog over the privacy page. State that lives once per process is
 * reset by reflection before each test.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LocalServer;
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper;
import com.didi.unifylogin.api.ILoginConfigApi;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.store.LoginStore;
import com.didichuxing.upgrade.config.UpgradeConfig;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.app.PrivacyUrls;
import com.peltelin.driver.other.privacy.HandlePrivacyPermisSpUtil;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The manager is a Kotlin object, reached from Java through INSTANCE and shared by every test.
     */
    private static final PrivacyProtocolManager MANAGER = PrivacyProtocolManager.INSTANCE;

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LocalServer local = new LocalServer();

    /**
     * Robolectric gives each test a new Application in one process, while the login receiver and
     * the broadcast manager are set up once per process: they start again with each test's app.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With the cached instance null, the next getInstance builds a broadcast manager for this
        // test's app.
        broadcasts.set(null, null);
        Field registered = PrivacyProtocolManager.class.getDeclaredField("loginReceiverRegistered");
        registered.setAccessible(true);
        // Cleared so the manager registers its login receiver again, on the new broadcast manager.
        registered.set(null, false);
    }

    @After
    public void signOut() {
        // Signs out after each test so no login carries over.
        LoginStore.getInstance().clear();
    }

    @Test
    public void launcherRoutesFromPrivacyToLoginToHomeAndBack() {
        assertSame(app, HHDriverApplication.getInstance());
        // start builds the launch intent and starts it from the app, so the intent is taken back
        // and driven through a Robolectric activity.
        LauncherActivity.start(app, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, started).setup().get();
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());
        // The context provider's current activity follows the resumed launcher.
        assertSame(launcher, ContextProviderService.getInstance().getActivity());

        // Without consent: the privacy policy.
        assertEquals(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE, MANAGER.getLauncherSetupPage());
        WebView web = launcher.findViewById(R.id.launcher_privacy_web);
        assertEquals(PrivacyUrls.getPrivacyPolicyUrl(), shadowOf(web).getLastLoadedUrl());

        // Agreeing runs the start-up helpers and moves to the login.
        UpgradeConfig.defaultHost = "";
        launcher.findViewById(R.id.launcher_privacy_agree).performClick();
        assertEquals("https://apm.example", UpgradeConfig.defaultHost);
        assertTrue(HandlePrivacyPermisSpUtil.getInstance().isPrivacyAgreed());
        assertEquals(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN, MANAGER.getLauncherSetupPage());
        // The login screen is started from the launcher itself.
        assertEquals(OneLoginActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // A login saves HOME and reopens the launcher, which opens the home page in its place.
        LoginApi.getFunction().signIn(app, 1, "13800000000", "42", "ticket");
        // Work the sign-in posts to the main looper is run here before the saved page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_HOME, MANAGER.getLauncherSetupPage());
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), reopened.getComponent().getClassName());
        LauncherActivity relaunched = Robolectric.buildActivity(LauncherActivity.class, reopened).setup().get();
        // With HOME saved, the launcher starts MainActivity and finishes during setup.
        assertTrue(relaunched.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(relaunched).getNextStartedActivity().getComponent().getClassName());

        // A logout saves LOGIN.
        LoginHelper.exitLogin(relaunched);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN, MANAGER.getLauncherSetupPage());
    }

    @Test
    public void aLoginFromThePrivacyPageRunsTheStartUp() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            // Two answers for the two start-up requests, config and gray style.
            local.getServer().enqueue(new MockResponse().setBody("{\"errno\":0}"));
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // A login link opened from the privacy page is handled by the web handler, which returns
        // true.
        assertTrue(MANAGER.getWebHandler().handleUrlLoading(app, "hhdriver://login"));
        LoginApi.getFunction().signIn(app, 1, "13800000000", "42", "ticket");
        shadowOf(Looper.getMainLooper()).idle();
        // Logging in this way counts as agreeing to the privacy policy.
        assertTrue(HandlePrivacyPermisSpUtil.getInstance().isPrivacyAgreed());
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            asked.add(local.getServer().takeRequest(5, TimeUnit.SECONDS).getPath());
        }
        // Compared as a set because the two start-up requests may arrive in either order.
        assertEquals(new HashSet<>(Arrays.asList("/biz-api/v1/driver/dGetConfig/index", "/biz-api/v1/getIndexGrayStyle")), asked);
    }

    @Test
    public void privacyLinksGoThroughTheWebHandler() {
        PrivacyProtocolManager.WebHandler handler = MANAGER.getWebHandler();
        // openbrowse links carry the target in the uri parameter, decoded into a view intent.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://open?uri=https%3A%2F%2Fhelp.example%2Fpage"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://help.example/page", browser.getDataString());

        assertTrue(handler.handleUrlLoading(app, "hhdriver://login"));
        assertEquals(OneLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A plain web link and an openbrowse link without uri are not handled and return false.
        assertFalse(handler.handleUrlLoading(app, "https://help.example/page"));
        assertFalse(handler.handleUrlLoading(app, "openbrowse://open"));
    }

    @Test
    public void initPassportHandsTheAgreementsToTheLoginScreen() {
        MANAGER.initPassport(app);
        List<ILoginConfigApi.Law> laws = LoginApi.getConfig().getLaws();
        // Two laws, the service agreement first and the privacy policy second.
        assertEquals(2, laws.size());
        assertEquals(app.getString(R.string.hh_main_login_customer_service_protocol_lint), laws.get(0).name);
        assertEquals(PrivacyUrls.getServiceAgreementUrl(), laws.get(0).link);
        assertEquals(PrivacyUrls.getPrivacyPolicyUrl(), laws.get(1).link);
        assertEquals(app.getColor(R.color.hh_main_login_unify_color_common), laws.get(1).color);
    }

    @Test
    public void privacyPageShowsADimmedLoadingUntilItHasLoaded() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog dims what is behind it: the dim flag is set in its window attributes.
        assertNotEquals(0, loading.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WebView web = launcher.findViewById(R.id.launcher_privacy_web);
        // Calls the page-finished callback directly, since Robolectric's WebView loads nothing, to
        // end the loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, PrivacyUrls.getPrivacyPolicyUrl());
        assertFalse(loading.isShowing());
    }
}
