/*
 * Stand-in for the POI SDK's POI: its base information.
 */
package com.sdk.poibase.model;

public class RpcPoi {
    public RpcPoiBaseInfo base_info;

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        base_info = baseInfo;
    }
}
