/*
 * Service-provider contract for a window that can be queried for its state, shown, hidden,
 * released and reset, with listeners that receive an Activity on show and hide.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

@ServiceProviderInterface
public interface AssistantWindow {

    /**
     * Listener registered through addCallback or passed with a single showWithCallback call; each
     * method receives the Activity involved.
     */
    interface Callback {
        void onShow(final Activity activity);
        void onHide(final Activity activity);
    }

    boolean canShow();
    boolean isEnabled();
    boolean isShowing();
    boolean isVisible();

    void show();
    void hide();
    void release();
    void reset();

    void addCallback(final Callback callback);
    void removeCallback(final Callback callback);
    void showWithCallback(final Callback callback);

}
