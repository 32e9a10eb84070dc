/*
 * Base for key-value stores backed by one private SharedPreferences file per subclass, with typed
 * getters and a whole-file clear. The constructor asks the subclass for the file name and opens
 * the file and an editor once; every read and the clear then go through those two objects.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePreferenceStore {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by clear.
     */
    private SharedPreferences.Editor editor;


    protected abstract String getPrefsName();

    public BasePreferenceStore(Context context) {
        // getPrefsName runs inside the base constructor before subclass fields are set, so
        // overrides must return a constant; null or empty falls back to the simple class name,
        // e.g. "DriverInfoStore".
        String prefsName = getPrefsName();
        if (StringUtils.isEmpty(prefsName)) {
            prefsName = getClass().getSimpleName();
        }
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public String getStringValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getIntValue(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public float getFloatValue(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLongValue(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void clear() {
        // apply empties the in-memory values at once and writes to disk in the background.
        editor.clear().apply();
    }
}
