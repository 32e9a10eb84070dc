/*
 * Singleton over the "imconfig" preferences file that caches the driver's phone and numeric driver
 * id in static volatile fields shared by all callers. The account uid is not stored here but read
 * from the login SDK store. getDriverIdLong parses the string from getDriverIdString. While the
 * cached id is 0, that string comes from the "new_driver_id" key.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginApi;

public final class ImConfigStore extends BasePreferenceStore {

    public static final String CANCEL_MAP_KEY = "cancel_map";
    public static final String HAVE_NEW_VERSION_KEY = "have_new_version";
    public static final String MIN_SYS_KEY = "min_sys";
    public static final String BOTTOM_BAR_POP_TIPS_KEY = "bottom_bar_first_pop_tips";
    public static final String GUIDE_VERSION_KEY = "guide_version";

    private static volatile String cachedPhone;
    private static volatile long cachedDriverId;
    private static volatile String cachedValue;
    private static ImConfigStore instance;
    private static volatile String cachedVersion;

    private ImConfigStore(Context context) {
        super(context);
    }

    /**
     * Same pattern as DriverInfoStore: the first context wins, and the method-level lock covers
     * the inner checks.
     */
    public static synchronized ImConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ImConfigStore.class) {
                if (instance == null) {
                    instance = new ImConfigStore(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }

    public String getDriverPhone() {
        // The check is repeated under the class lock. A missing key gives null, so the file is
        // read again on each call until a non-empty phone is stored.
        if (StringUtils.isEmpty(cachedPhone)) {
            synchronized (ImConfigStore.class) {
                if (StringUtils.isEmpty(cachedPhone)) {
                    cachedPhone = getStringValue("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

    public String getAccountUid() {

        return LoginApi.getStore().getUid();
    }

    /**
     * Parsing runs only while the cache is 0. For example, a stored "12345" is cached as 12345. A
     * non-numeric or empty string throws, is logged, and leaves 0, so the next call tries again.
     */
    public long getDriverIdLong() {
        try {
            if (cachedDriverId == 0) {
                cachedDriverId = Long.parseLong(getDriverIdString());
            }
        } catch (Exception e) {
            ApiLogger.getInstance().log("uid parse long has exception, current uid is: "
                    + getDriverIdString() + "NumberFormatException, rturn 0");
        }
        // A zero result, from a stored "0" or a failed parse, is logged on every call.
        if (cachedDriverId == 0) {

            ApiLogger.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + cachedDriverId);
        }
        return cachedDriverId;
    }

    public String getDriverIdString() {
        // Once the id is cached as non-zero, its string form is returned without reading
        // preferences; otherwise the stored value is read, with "0" as the default.
        String driverId = String.valueOf(cachedDriverId);
        synchronized (ImConfigStore.class) {
            if (cachedDriverId == 0) {
                driverId = getStringValue("new_driver_id", "0");
                // An empty stored string is logged but still returned, and getDriverIdLong then
                // fails to parse it.
                if (TextUtils.isEmpty(driverId)) {

                    ApiLogger.getInstance().log("IMLog getdddid() IMDddc=" + driverId);
                }
            }
        }
        return driverId;
    }
}
