package com.didi.safety.god;

/**
 * What SafetyGod reads of the app: a name and the driver's location, read on each call.
 */
public interface SafetyMetrics {
    String getName();
    double getLatitude();
    double getLongitude();
}
