/*
 * Exposes one process-wide AssistantWindow that forwards every call to an implementation found
 * through the foundation ServiceLoader. If no implementation is found, each query returns false
 * and each action does nothing, so callers need no null checks.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class AssistantWindowProxy implements AssistantWindow {

    private final AssistantWindow delegate;

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE, and so runs the lookup, only on
     * the first getInstance call, once and thread-safely.
     */
    private static final class Holder {
        static final AssistantWindowProxy INSTANCE = new AssistantWindowProxy();
    }

    private AssistantWindowProxy() {
        // The field is final, so the lookup happens once; a null result stays for the life of the
        // process.
        delegate = ServiceLoader.load(AssistantWindow.class).get();
    }

    public static final AssistantWindowProxy getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final boolean canShow() {
        // Short-circuit evaluation skips the call when there is no delegate and returns false.
        return delegate != null && delegate.canShow();
    }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final boolean isShowing() {
        return delegate != null && delegate.isShowing();
    }

    @Override
    public final boolean isVisible() {
        return delegate != null && delegate.isVisible();
    }

    @Override
    public final void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public final void hide() {
        if (delegate != null) {
            delegate.hide();
        }
    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final void addCallback(final Callback callback) {
        if (delegate != null) {
            delegate.addCallback(callback);
        }
    }

    @Override
    public final void removeCallback(final Callback callback) {
        if (delegate != null) {
            delegate.removeCallback(callback);
        }
    }

    @Override
    public final void showWithCallback(final Callback callback) {
        if (delegate != null) {
            delegate.showWithCallback(callback);
        }
    }
}
