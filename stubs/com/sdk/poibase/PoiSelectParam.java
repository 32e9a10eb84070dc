/*
 * Stand-in for the POI SDK's settings of a POI selection page.
 */
package com.sdk.poibase;

public class PoiSelectParam<T> extends PoiParam<T> {
    public String coordinateType;
    public String requesterType;
    public PoiSelectPointPair startPoiAddressPair;

    public boolean hasStartPoi() {
        return startPoiAddressPair != null && startPoiAddressPair.rpcPoi != null
                && startPoiAddressPair.rpcPoi.base_info != null;
    }
}
