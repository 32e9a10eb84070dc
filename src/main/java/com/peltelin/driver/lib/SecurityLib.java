/*
 * Decodes tokens through native code and builds a cached device fingerprint: decrypt screens its
 * input, calls decodeToken and turns any exception into a logged null, while getFingerprint hashes
 * device info joined with the hashed modification time of the build properties.
 */
package com.peltelin.driver.lib;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogger;
import com.peltelin.driver.util.DeviceUtil;
import com.peltelin.driver.util.HashUtil;

import java.io.File;

public final class SecurityLib {
    private static volatile String cachedFingerprint;

    private SecurityLib() {}

    public static String decrypt(Context context, String str) {
        String result = null;
        // A null result means bad input or a failed decode alike, so callers cannot tell the two
        // apart.
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            result = decodeToken(context, str);
        } catch (Exception e) {
            ApiLogger.getInstance().log("decodeToken has exception!");
        }
        return result;
    }

    public static String getFingerprint(Context context) {
        if (context == null) {
            return null;
        }
        // Computed on the first call that has a context, and reused by later calls.
        if (cachedFingerprint == null) {
            synchronized (SecurityLib.class) {
                cachedFingerprint = HashUtil.md5(buildRawFingerprint(context));
            }
        }
        return cachedFingerprint;
    }

    // Device info combined with the hashed modification time of the system build properties.
    private static String buildRawFingerprint(Context context) {
        // A missing file gives lastModified 0, which is still hashed, so a fingerprint is always
        // built.
        return DeviceUtil.getDeviceInfo(context)
                + HashUtil.md5(String.valueOf(new File("/system/build.prop").lastModified()));
    }

    private static native String decodeToken(Context context, String str);
}
