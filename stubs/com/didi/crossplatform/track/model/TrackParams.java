/*
 * Stand-in for the cross-platform tracking SDK: the SDK and module a PTracker reports for.
 */
package com.didi.crossplatform.track.model;

public class TrackParams {
    public String sdkType;
    public String sdkVersion;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
