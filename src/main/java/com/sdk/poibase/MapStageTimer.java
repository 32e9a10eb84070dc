/*
 * Measures startup stage durations and hands each to a registered listener at most once per stage.
 * STAGE_INIT is timed from the value given to setInitStartTime and marks when the map finished
 * initializing. Later stages are timed from that init moment.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

public class MapStageTimer {
    public static final int STAGE_INIT = 1;
    public static final int STAGE_FIRST_TILE = 2;
    public static final int STAGE_MYLOCATION_SHOW = 3;
    public static final int STAGE_START_FILL = 4;
    public static final int STAGE_PIN_SHOW = 5;
    public static final String KEY_MAP_INIT = "key_map_init";
    public static final String KEY_MAP_FIRST_TILE_RENDING = "key_map_first_tile_rending";
    public static final String KEY_MAP_MYLOCATION_SHOW = "key_map_mylocation_show";
    public static final String KEY_MAP_START_FILL = "key_map_start_fill";
    public static final String KEY_MAP_PIN_SHOW = "key_map_pin_show";

    private static MapStageTimer instance;
    private long initStartTime = -1;
    private long mapInitTime = -1;
    /**
     * Bit n set means stage n has been handled; the set grows past 8 if needed, and a negative
     * stage throws.
     */
    private BitSet reportedStages = new BitSet(8);
    private Listener listener;

    private MapStageTimer() {}

    public static MapStageTimer getInstance() {
        if (instance == null) {
            instance = new MapStageTimer();
        }
        return instance;
    }

    /**
     * Clears only the stage bits; mapInitTime and initStartTime keep their values.
     */
    public void reset() {
        reportedStages.clear();
    }

    public void setInitStartTime(long startTime) {
        initStartTime = startTime;
    }

    public void reportStage(int stage) {
        // With no listener the stage is not marked, so it can still be reported once a listener is
        // set.
        if (reportedStages.get(stage) || listener == null) {
            return;
        }
        // Marked before the init check, so a later stage requested before STAGE_INIT is dropped
        // and not retried until reset(); an unknown stage is also marked but sends nothing.
        reportedStages.set(stage);
        String key = "";
        long start = 0;
        switch (stage) {
            case STAGE_INIT:
                mapInitTime = System.currentTimeMillis();
                // With start 1000 and the call at 1500 the listener gets 500; if setInitStartTime
                // was never called, start is -1 and the time is now plus 1 ms.
                start = initStartTime;
                key = KEY_MAP_INIT;
                break;
            case STAGE_FIRST_TILE:
                if (mapInitTime == -1) return;
                start = mapInitTime;
                key = KEY_MAP_FIRST_TILE_RENDING;
                break;
            case STAGE_MYLOCATION_SHOW:
                if (mapInitTime == -1) return;
                start = mapInitTime;
                key = KEY_MAP_MYLOCATION_SHOW;
                break;
            case STAGE_START_FILL:
                if (mapInitTime == -1) return;
                start = mapInitTime;
                key = KEY_MAP_START_FILL;
                break;
            case STAGE_PIN_SHOW:
                if (mapInitTime == -1) return;
                start = mapInitTime;
                key = KEY_MAP_PIN_SHOW;
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            listener.onStageReported(stage, key, System.currentTimeMillis() - start);
        }
    }

    public void setListener(Listener l) {
        listener = l;
    }

    public interface Listener {
        void onStageReported(int stage, String key, long time);
    }
}
