package com.didi.safety.god;

/**
 * This interface fixes no rule for comparing value with threshold.
 */
public interface SafetyMetrics {
    String getName();
    double getValue();
    double getThreshold();
}
