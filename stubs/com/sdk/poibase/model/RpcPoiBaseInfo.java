/*
 * Stand-in for the POI SDK's base information of a POI: the country it lies in.
 */
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public int countryId;
    public String countryCode;
}
