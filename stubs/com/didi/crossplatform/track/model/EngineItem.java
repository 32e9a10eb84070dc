/*
 * Stand-in for the cross-platform tracking SDK: the result of one engine function, and the
 * common engine steps (indicators).
 */
package com.didi.crossplatform.track.model;

public class EngineItem {

    public String functionName;
    public String functionDesc;
    public String errorCode;
    public boolean isSuccess;
    public long cost;

    public enum CommonIndicator {
        UPDATE_CONFIG, DOWNLOAD_BUNDLE, UNZIP_BUNDLE
    }
}
