/*
 * Stand-in for the POI SDK: a point of a POI selection and the POI at it.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class PoiSelectPointPair {
    public final RpcPoi rpcPoi;

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
