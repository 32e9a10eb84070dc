/*
 * Process-wide singleton over the "driverInfo" preferences file that holds the key names for
 * driver profile fields. Callers read those keys through the inherited getters. The store adds a
 * cached car type, a role that defaults to 2, and clearAll, which wipes the whole file.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;

public final class DriverInfoStore extends BasePreferenceStore {
    public static final String CURRENT_CITY_NAME_KEY = "driver_current_city_name";
    public static final String CITY_NAME_KEY = "driver_city_name";
    public static final String CITY_ID_KEY = "driver_city_id";
    public static final String NAME_KEY = "driver_name";
    public static final String PHOTO_URL_KEY = "driver_photo_url";
    public static final String SERIAL_ID_KEY = "driver_serialid";
    public static final String COMPANY_KEY = "company";
    public static final String LICENSE_KEY = "license";
    public static final String BALANCE_KEY = "driver_balance";
    public static final String CAR_TYPE_KEY = "car_type";
    public static final String ROLE_KEY = "driver_role";
    public static final String DOUBLE_IDENTITY_KEY = "driver_double_identity";
    public static final String BUSINESS_ID_KEY = "driver_business_id";
    public static final String COOP_MODE_KEY = "coop_mode";
    public static final String NEAREST_ACCOUNT_KEY = "nearest_account";

    public static final String QRCODE_URL_KEY = "qrcode_url";
    private static DriverInfoStore instance;
    private String carType = null;

    private DriverInfoStore(Context context) {
        super(context);
    }

    /**
     * The context from the first call picks the file; later contexts are ignored. Because the
     * method is synchronized, the inner checks always run under a lock.
     */
    public static synchronized DriverInfoStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfoStore.class) {
                if (instance == null) {
                    instance = new DriverInfoStore(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }

    /**
     * The value is read once and kept in carType. A missing key yields "", which is non-null, so
     * it is cached as well.
     */
    public String getCarType() {
        if (carType == null) {
            carType = this.getStringValue(CAR_TYPE_KEY, "");
        }
        return carType;
    }

    public int getRole() {
        // A missing key returns DEFAULT_ROLE, which is 2.
        return this.getIntValue(ROLE_KEY, DEFAULT_ROLE);
    }

    public void clearAll() {
        // Clears the preferences file only; a carType already cached in memory keeps its value.
        this.clear();
    }

    public static final int NONE_TYPE = 0;
    public static final int DEFAULT_ROLE = 2;
}
