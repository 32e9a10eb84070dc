/*
 * Stand-in for the push SDK's connection: it reaches no server. start reports a connection to the
 * listeners at once and stop its close; kickOff, its own API for tests and tries, reports that the
 * server closed it for a login elsewhere. encodeMessage gives each sent message the next id,
 * written little-endian as the SDK does, and keeps the last one for lastMessage, also its own API.
 */
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TPushManager {

    public static final int CODE_CONNECTED = 0;
    public static final int CODE_CLOSED = 1;
    public static final int CODE_KICKED_OFF = 2;

    private static final TPushManager INSTANCE = new TPushManager();

    private final List<IConnectionRspListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private long lastId;
    private byte[] lastMessage;

    private TPushManager() {
    }

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public void addConnectionRspListener(IConnectionRspListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnectionRspListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    public void start() {
        connected = true;
        report(CODE_CONNECTED);
    }

    public void stop() {
        if (connected) {
            connected = false;
            report(CODE_CLOSED);
        }
    }

    public void kickOff() {
        connected = false;
        report(CODE_KICKED_OFF);
    }

    /** Sends the message of the type, and writes its id into the 8 bytes of idOut. */
    public synchronized void encodeMessage(int type, byte[] data, byte[] idOut) {
        long id = ++lastId;
        for (int i = 0; i < 8; i++) {
            idOut[i] = (byte) (id >>> (8 * i));
        }
        lastMessage = data.clone();
    }

    public synchronized byte[] lastMessage() {
        return lastMessage;
    }

    private void report(int code) {
        for (IConnectionRspListener listener : listeners) {
            listener.onConnectionRsp(code);
        }
    }
}
