/*
 * Singleton for the app's state. It answers whether the driver is busy by asking the online and
 * order-serving services, and it passes foreground changes on to listeners. init registers
 * AppStateChecker, which then calls notifyForegroundStateChanged on the first activity start and
 * the last activity stop; without init, listeners hear nothing.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the app is doing for the driver, and whether it is in the foreground. */
public class AppStateService implements AppStateServiceProvider {

    private static final AppStateService INSTANCE = new AppStateService();

    /**
     * Copy-on-write so a listener may add or remove itself, even inside its callback, without
     * breaking the notify loop.
     */
    private final List<ForegroundStateChangeListener> foregroundListeners = new CopyOnWriteArrayList<>();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    /** Busy while the driver is online, taking orders, or serving one. */
    public boolean isBusy() {
        return OnlineStateBusinessService.getInstance().isOnline() || OrderServingService.getInstance().isServing();
    }

    /** Follows the app's activities, so that the listeners hear the app come and go. */
    public void init(Application app) {
        app.registerActivityLifecycleCallbacks(AppStateChecker.getInstance());
    }

    public void addForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        foregroundListeners.add(listener);
    }

    public void removeForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        foregroundListeners.remove(listener);
    }

    /**
     * Package-private so only AppStateChecker in this package reports changes; listeners run on
     * the caller's thread, in the order they were added.
     */
    void notifyForegroundStateChanged(int state) {
        for (ForegroundStateChangeListener listener : foregroundListeners) {
            listener.onForegroundStateChanged(state);
        }
    }
}
