/*
 * Platform headless Fragment that starts an Activity for result under a random request code, keeps
 * the callback keyed by that code, and invokes and forgets it when the result arrives.
 * setRetainInstance keeps the same instance, and so the pending callbacks, across configuration
 * changes.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * 用于无UI启动Activity，并处理Activity result的工具类.
 *
 */
public class RouterFragment extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random;

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    public RouterFragment() {
        random = new Random();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * 启动Activity
     *
     * @param intent   startActivity using this intent
     * @param callback processing the activity result of launched activity
     */
    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = generateRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    private int generateRequestCode() {
        int requestCode;
        int count = 0;
        // nextInt(65535) gives 0 to 65534; if 10 draws all hit pending codes, the last draw is
        // used and put replaces that earlier callback.
        do {
            requestCode = random.nextInt(65535);
            count++;

        } while (callbacks.indexOfKey(requestCode) >= 0 && count < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removed before the call so each code fires once; a code with no entry is ignored.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
