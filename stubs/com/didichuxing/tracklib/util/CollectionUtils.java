/*
 * Stand-in for the track library's collection helpers.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TimedData;

import java.util.Queue;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Drops the samples taken more than expireMillis ago. */
    public static <T extends TimedData> void removeExpired(Queue<T> queue, long expireMillis) {
        long oldest = System.currentTimeMillis() - expireMillis;
        queue.removeIf(item -> item.getTimeStamp() < oldest);
    }
}
