/*
 * Stand-in for the cross-platform tracking SDK: which engine, app and native version an engine
 * tracker reports for.
 */
package com.didi.crossplatform.track.model;

public class TrackerConfig {
    public String engine;
    public String appId;
    public String nativeVersion;
}
