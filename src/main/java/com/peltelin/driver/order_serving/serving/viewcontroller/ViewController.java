/*
 * Contract for a view controller: created with a view and callback, given key presses, then
 * destroyed.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.view.KeyEvent;
import android.view.View;

import com.peltelin.driver.order_serving.serving.ServingCallback;

public interface ViewController {
    void onCreate(View view, ServingCallback servingCallback);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onDestroy();
}
