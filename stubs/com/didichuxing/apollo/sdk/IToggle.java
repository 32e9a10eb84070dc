/*
 * Stand-in for the Apollo toggle SDK: a toggle, on or off, with its experiment's parameters.
 */
package com.didichuxing.apollo.sdk;

public interface IToggle {

    boolean allow();

    IExperiment getExperiment();
}
