/*
 * Stand-in for the Apollo toggle SDK: the parameters of a toggle's experiment.
 */
package com.didichuxing.apollo.sdk;

public interface IExperiment {

    /** The parameter's value, or defaultValue when it is missing or of another type. */
    <T> T getParam(String key, T defaultValue);
}
