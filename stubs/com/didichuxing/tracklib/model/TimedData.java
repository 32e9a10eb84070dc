/*
 * Stand-in for the track library's sample: anything with the time it was taken.
 */
package com.didichuxing.tracklib.model;

public interface TimedData {
    long getTimeStamp();
}
