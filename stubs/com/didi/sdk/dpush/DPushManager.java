/*
 * Stand-in for the push SDK's receiving side: it reaches no server. It keeps the listeners the app
 * adds; deliver, its own API for tests and tries, hands a message to each listener of its type.
 */
package com.didi.sdk.dpush;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DPushManager {

    private static final DPushManager INSTANCE = new DPushManager();

    private final List<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    private DPushManager() {
    }

    public static DPushManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /** Hands the message, as the server would push it, to every listener of its type. */
    public void deliver(int pushType, byte[] data) {
        for (AbsPushRcvDataListener listener : listeners) {
            if (listener.getPushType() == pushType) {
                listener.onReceive(data);
            }
        }
    }
}
