/*
 * One process-wide AtomicReference, so any thread can set, swap or clear the current order's
 * params atomically.
 */
package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The pay params of the order being paid; OmegaTracker adds them to its events. Empty when no
 * order is set.
 */
public final class PayContext {
    public static final AtomicReference<UniversalPayParams> holder = new AtomicReference<>();

    private PayContext() {
    }
}
