/*
 * Converts between the two request parameter types used for address and POI selection, copying
 * field by field. Small helpers map address types to codes and stamp a country onto RpcPoi lists.
 * The two converters mirror each other except in how the start point is carried: one side holds a
 * base-info object, the other a point pair wrapping an RpcPoi.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class ParamConverter {

    /**
     * Maps addressType 3 to 1 and 4 to 2; any other value gives -1, and a null param throws
     * NullPointerException.
     */
    public static int addressTypeCode(PoiSelectParam param) {
        int result = -1;
        if (param.addressType == 3) {
            result = 1;
        } else if (param.addressType == 4) {
            result = 2;
        }
        return result;
    }

    /**
     * Same mapping as the PoiSelectParam overload.
     */
    public static int addressTypeCode(AddressParam param) {
        int result = -1;
        if (param.addressType == 3) {
            result = 1;
        } else if (param.addressType == 4) {
            result = 2;
        }
        return result;
    }

    public static void applyCountry(int countryId, String countryCode, ArrayList<RpcPoi>... lists) {
        applyCountryToLists(countryId, countryCode, lists);
    }

    /**
     * Writes countryId and countryCode into each POI's base_info in place, skipping a null array,
     * a null list or a POI without base_info; two lists of three POIs with one lacking base_info
     * update five.
     */
    public static void applyCountryToLists(int countryId, String countryCode, ArrayList<RpcPoi>... lists) {
        if (lists != null) {
            for (ArrayList<RpcPoi> list : lists) {
                if (list != null) {
                    for (final RpcPoi poi : list) {
                        if (poi.base_info != null) {
                            poi.base_info.countryId = countryId;
                            poi.base_info.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * PoiSelectParam 转换为 AddressParam
     */
    public static AddressParam toAddressParam(PoiSelectParam p) {
        // Returns null for null input; otherwise directly assigned reference fields point at the
        // same objects as the source's.
        AddressParam param = null;
        if (p != null) {
            param = new AddressParam<>();

            param.city_id = p.city_id;
            param.departure_time = p.departure_time;
            param.query = p.query;
            param.order_type = p.order_type;
            param.assist = p.assist;
            param.mansearch = p.mansearch;
            param.is_no_cache = p.is_no_cache;

            param.is_test = p.is_test;
            param.productid = p.productid;
            param.accKey = p.accKey;
            param.mapType = p.mapType;
            // Field names differ between the types: coordinateType becomes coordinate_type and
            // requesterType becomes requester_type.
            param.coordinate_type = p.coordinateType;
            param.requester_type = p.requesterType;

            param.currentAddress = p.currentAddress;
            // Without a start POI targetAddress keeps its default; with one, only the base_info of
            // the pair's RpcPoi crosses over.
            if (p.hasStartPoi()) {
                param.targetAddress = p.startPoiAddressPair.rpcPoi.base_info;
            }

            param.addressType = p.addressType;
            param.showSelectCity = p.showSelectCity;
            param.canSelectCity = p.canSelectCity;
            param.isCrossCity = p.isCrossCity;
            param.showAllCity = p.showAllCity;
            param.fontScale = p.fontScale;
            param.hideHomeCompany = p.hideHomeCompany;
            param.isGlobalRequest = p.isGlobalRequest;
            param.searchHint = p.searchHint;

            param.passengerType = p.passengerType;
            param.managerCallback = p.managerCallback;
            param.getUserInfoCallback = p.getUserInfoCallback;
            param.setExtraInfo(p.getExtraInfo());
            param.isDisplayTrafficReport = p.isDisplayTrafficReport;
        }
        return param;
    }

    /**
     * AddressParam 转换为 PoiSelectParam
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam p) {
        PoiSelectParam param = null;
        if (p != null) {
            param = new PoiSelectParam<>();

            param.city_id = p.city_id;
            param.departure_time = p.departure_time;
            param.query = p.query;
            param.order_type = p.order_type;
            param.assist = p.assist;
            param.mansearch = p.mansearch;
            param.is_no_cache = p.is_no_cache;

            param.is_test = p.is_test;
            param.productid = p.productid;
            param.accKey = p.accKey;
            param.mapType = p.mapType;
            param.coordinateType = p.coordinate_type;
            param.requesterType = p.requester_type;

            param.currentAddress = p.currentAddress;
            // Always builds a new pair around targetAddress, even when it is null.
            param.startPoiAddressPair = new PoiSelectPointPair(new RpcPoi(p.targetAddress));

            param.addressType = p.addressType;
            param.showSelectCity = p.showSelectCity;
            param.canSelectCity = p.canSelectCity;
            param.isCrossCity = p.isCrossCity;
            param.showAllCity = p.showAllCity;
            param.fontScale = p.fontScale;
            param.hideHomeCompany = p.hideHomeCompany;
            param.isGlobalRequest = p.isGlobalRequest;
            param.searchHint = p.searchHint;

            param.passengerType = p.passengerType;
            param.managerCallback = p.managerCallback;
            param.getUserInfoCallback = p.getUserInfoCallback;
            param.setExtraInfo(p.getExtraInfo());
            param.isDisplayTrafficReport = p.isDisplayTrafficReport;
        }
        return param;
    }
}
