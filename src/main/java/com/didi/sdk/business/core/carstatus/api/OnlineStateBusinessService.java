/*
 * Holds the process-wide online flag and passes each real change to the registered listeners. Only
 * code in this package can write the flag, through setOnline, and OnlineStateService.switchState
 * is the shown caller; isOnline can be read from any thread.
 */
package com.didi.sdk.business.core.carstatus.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether the driver is online, taking orders. */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    /**
     * Volatile, so a value written on one thread is seen by isOnline on another without a lock.
     */
    private volatile boolean online;
    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified; the loop
     * walks a snapshot. A listener added twice hears each change twice.
     */
    private final List<OnlineStateBusinessServiceProvider.OnlineStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void addOnlineStateListener(OnlineStateBusinessServiceProvider.OnlineStateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnlineStateListener(OnlineStateBusinessServiceProvider.OnlineStateChangedListener listener) {
        listeners.remove(listener);
    }

    /** Listeners hear a change only. */
    void setOnline(boolean online) {
        // Compared before the write, so setting true twice notifies once: false to true fires,
        // true to true is silent.
        boolean changed = this.online != online;
        this.online = online;
        if (changed) {
            for (OnlineStateBusinessServiceProvider.OnlineStateChangedListener listener : listeners) {
                listener.onOnlineStateChanged(online);
            }
        }
    }
}
