/*
 * Reads and writes one boolean, whether the driver agreed to the privacy policy, in a MODE_PRIVATE
 * SharedPreferences file through the single shared instance; isPrivacyAuthorized returns the same
 * value as isPrivacyAgreed.
 */
package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.HHDriverApplication;

/** The driver's privacy consent, kept in SharedPreferences. */
public final class HandlePrivacyPermisSpUtil {

    private static final String SP_NAME = "privacy_permis";
    private static final String KEY_AGREED = "privacy_agreed";
    private static final HandlePrivacyPermisSpUtil INSTANCE = new HandlePrivacyPermisSpUtil();

    public static HandlePrivacyPermisSpUtil getInstance() {
        return INSTANCE;
    }

    public boolean isPrivacyAgreed() {
        // Defaults to false, so a fresh install reads as not agreed.
        return sp().getBoolean(KEY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        sp().edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    /** Consent to the policy is what authorizes the app's data collection. */
    public boolean isPrivacyAuthorized() {
        return isPrivacyAgreed();
    }

    private SharedPreferences sp() {
        return HHDriverApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
