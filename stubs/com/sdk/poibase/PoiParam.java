/*
 * Stand-in for the POI SDK: what its two search settings, PoiSelectParam and AddressParam, have in
 * common, as fields the app copies from one to the other.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.Map;

public abstract class PoiParam<T> {
    public int city_id;
    public String departure_time;
    public String query;
    public int order_type;
    public int assist;
    public int mansearch;
    public int is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public RpcPoiBaseInfo currentAddress;
    public int addressType;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public int passengerType;
    public T managerCallback;
    public Object getUserInfoCallback;
    public boolean isDisplayTrafficReport;
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
