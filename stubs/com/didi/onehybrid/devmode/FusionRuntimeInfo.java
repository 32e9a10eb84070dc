/*
 * Stand-in for the hybrid container's dev-mode runtime info: it counts cache hits and misses per
 * URL in memory.
 */
package com.didi.onehybrid.devmode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FusionRuntimeInfo {

    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, Integer> misses = new ConcurrentHashMap<>();

    public void recordHit(String url) {
        hits.merge(url, 1, Integer::sum);
    }

    public void recordMiss(String url) {
        misses.merge(url, 1, Integer::sum);
    }

    public int getHitCount(String url) {
        return hits.getOrDefault(url, 0);
    }

    public int getMissCount(String url) {
        return misses.getOrDefault(url, 0);
    }
}
