/*
 * Declares the listener that OnlineStateBusinessService notifies and the Params that
 * OnlineStateService.switchState reads; Params carries only the online flag.
 */
package com.didi.sdk.business.core.carstatus.api;

/** The types of the driver's online state. */
public interface OnlineStateBusinessServiceProvider {

    /** Hears each switch of the online state. */
    interface OnlineStateChangedListener {
        /**
         * Receives the new value and is called only when it differs from the old one.
         */
        void onOnlineStateChanged(boolean online);
    }

    /** What a state switch asks for. */
    class Params {
        public final boolean online;

        public Params(boolean online) {
            this.online = online;
        }

        /** The state a driver falls back to: offline. */
        public static Params createDefault() {
            return new Params(false);
        }
    }
}
