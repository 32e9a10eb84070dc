/*
 * Stand-in for the POI SDK's settings of an address search.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AddressParam<T> extends PoiParam<T> {
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo targetAddress;
}
