/*
 * Checks a sample cache that keeps items inside a 10 s window of the current time, in time order,
 * and skips any sample closer than the minimum interval to the last one kept.
 */
package com.didichuxing.tracklib.common;

import static org.junit.Assert.assertEquals;

import com.didichuxing.tracklib.model.TimedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CacheCollectionTest {

    private static TimedData at(long time) {
        // TimedData has a single method that returns the time, so a lambda can build one.
        return () -> time;
    }

    @Test
    public void keepsSamplesInTimeOrderAndDropsExpiredOnes() {
        long now = System.currentTimeMillis();
        CacheCollection<TimedData> cache = new CacheCollection<>(10_000, false);
        cache.setMinIntervalMillis(1000);
        TimedData old = at(now - 20_000);
        TimedData first = at(now - 3000);
        TimedData second = at(now - 1000);
        cache.add(old);
        cache.add(first);
        cache.add(at(now - 2500));
        cache.add(at(now - 3000));
        cache.add(second);
        // The 20 s old sample is outside the window. The one at -2500 is only 500 ms after -3000,
        // under the 1000 ms minimum. The second -3000 repeats a kept time. The one at -1000 is
        // 2000 ms later and is kept.
        assertEquals(Arrays.asList(first, second), cache.snapshot());
        // The range from -2000 to now holds only the sample at -1000.
        assertEquals(Collections.singletonList(second), cache.getBetween(now - 2000, now));
        assertEquals(Collections.singletonList(second), cache.getLast(1));
    }
}
