/*
 * Routes each launch by the page PrivacyProtocolManager has saved: the login value sets the
 * launcher layout and calls gotoLogin, the home value hands over to MainActivity and closes this
 * screen, and any other value shows the privacy policy in a WebView. Agreeing on that page records
 * consent and routes again, so the newly saved page decides the next step.
 */
package com.peltelin.driver.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.app.PrivacyUrls;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;

/**
 * The launcher screen: the app's MAIN activity. It shows the page that PrivacyProtocolManager
 * saved: the privacy policy until the driver agrees, then the login, then the home page.
 */
public class LauncherActivity extends AppCompatActivity {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, LauncherActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP closes any screens above an
        // existing launcher in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSavedPage();
    }

    private void showSavedPage() {
        PrivacyProtocolManager.INSTANCE.observeLoginState();
        int page = PrivacyProtocolManager.INSTANCE.getLauncherSetupPage();
        if (page == PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN) {
            setContentView(R.layout.activity_launcher);
            PrivacyProtocolManager.INSTANCE.gotoLogin(this);
        } else if (page == PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_HOME) {
            MainActivity.start(this);
            // finish removes the launcher, so going back from the home page does not land here.
            finish();
        } else {
            showPrivacyPage();
        }
    }

    private void showPrivacyPage() {
        setContentView(R.layout.activity_launcher_privacy);
        WebView web = PrivacyProtocolManager.INSTANCE.getWebHandler()
                .configPrivacyWebView(findViewById(R.id.launcher_privacy_web));
        web.loadUrl(PrivacyUrls.getPrivacyPolicyUrl());
        // After agree, showSavedPage reads the page again; if it is still neither login nor home,
        // the privacy page is set up once more.
        findViewById(R.id.launcher_privacy_agree).setOnClickListener(v -> {
            PrivacyProtocolManager.INSTANCE.agree();
            showSavedPage();
        });
    }
}
