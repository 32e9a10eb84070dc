/*
 * Collects the first timestamps, coordinates and codes of map startup stages into one shared map
 * and sends them once as a map_element_show_time event through Omega. Callers reach a single
 * lazily created instance and call the record methods as each stage happens. Each method writes
 * only while its guard key is still absent, so the earliest value wins. The first annotation
 * update triggers the report, which fills missing times with -1, and reset() empties the map and
 * re-arms the report. Every method synchronizes on the instance, so records and the report never
 * interleave.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 打点
 */
public class MapElementTracker {

    public static final String appLaunchTime = "app_launch_time";

    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnstartTime = "mainactivity_onstart_time";

    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";


    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";


    public static final String appLaunchType = "app_launch_type";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String productId = "productid";
    public static final String addProductIdTime = "add_productid_time";

    //pin请求参数打点
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    //pin回传返回数据
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    //marker更新数据
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    //展示泡泡
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    //展示eta信息泡泡
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";

    //定位结果回调
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    //定位失败返回的code
    public static final String locFirstErrCode = "loc_first_err_code";
    //定位失败的时间
    public static final String locFirstErrTime = "loc_first_err_time";

    //用户当前位置预估请求的返回code
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    //启动类型
    public static final String hot = "hot";
    public static final String cold = "cold";

    //开屏页启动时间
    public static final String splashStartTime = "splash_start_time";
    /**
     * Three slots for pin results, each pair written by its own recordPinResultN method; none of
     * them gets a -1 default at report time.
     */
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static MapElementTracker instance;
    /**
     * Attribute map sent with the event; values are Long times, Double coordinates, Integer codes
     * and the launch-type String.
     */
    private Map<String, Object> stamps = new HashMap<>();
    /**
     * Set once the event is sent so later report calls send nothing; only reset() clears it.
     */
    private boolean reported = false;

    private MapElementTracker() {
    }

    /**
     * Synchronized on the class, so two threads racing at startup can't create two trackers with
     * separate maps.
     */
    public static synchronized MapElementTracker getInstance() {
        if (instance == null) {
            instance = new MapElementTracker();
        }
        return instance;
    }

    /**
     * Logs every call but stores only the first time for a key; calls for one key at 100 and 250
     * leave 100.
     */
    public synchronized void recordTimestamp(String key) {
        long now = System.currentTimeMillis();
        PoiLogger.log("Track", "%s=%s", key, now);
        if (!stamps.containsKey(key)) {
            stamps.put(key, now);
        }
    }

    public synchronized void checkStamps() {
        if (stamps == null) {
            return;
        }
    }

    /**
     * appLaunchType guards both writes, so the first state and its time stay until reset(); a null
     * state leaves the guard open for the next call.
     */
    public synchronized void recordAppLaunch(String state) {
        if (stamps.get(appLaunchType) == null) {
            stamps.put(appLaunchType, state);
            stamps.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (stamps.get(mapCreateTime) == null) {
            stamps.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (stamps.get(mapInitializeTime) == null) {
            stamps.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (stamps.get(mapShowTime) == null) {
            stamps.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int vendor){
        if (stamps.get(mapVendor) == null) {
            stamps.put(mapVendor, vendor);
        }
    }

    /**
     * Longitude, latitude and time are written together under the longitude key's guard, so all
     * three come from the same first call.
     */
    public synchronized void recordLocFirstShow(double longitude, double latitude) {
        if (stamps.get(locFirstShowLng) == null) {
            stamps.put(locFirstShowLng, longitude);
            stamps.put(locFirstShowLat, latitude);
            stamps.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Stores the caller's requestTime as given instead of reading the clock; the longitude key
     * guards all three writes.
     */
    public synchronized void recordPinRequest(double longitude, double latitude, long requestTime) {
        if (stamps.get(pinRequestLng) == null) {
            stamps.put(pinRequestLng, longitude);
            stamps.put(pinRequestLat, latitude);
            stamps.put(pinRequestTime, requestTime);
        }
    }

    public synchronized void recordPinResponse(double longitude, double latitude, int state, long time) {
        if (stamps.get(pinResponseLng) == null) {
            stamps.put(pinResponseLng, longitude);
            stamps.put(pinResponseLat, latitude);
            stamps.put(pinResponseState, state);
            stamps.put(pinResponseTime, time);
        }
    }

    /**
     * The guard checks latitude, so a later call with a different point is ignored until reset().
     */
    public synchronized void recordPinResult1(double longitude, double latitude) {
        if (stamps.get(pinResultLat1) == null) {
            stamps.put(pinResultLat1, latitude);
            stamps.put(pinResultLng1, longitude);
        }
    }

    public synchronized void recordPinResult2(double longitude, double latitude) {
        if (stamps.get(pinResultLat2) == null) {
            stamps.put(pinResultLat2, latitude);
            stamps.put(pinResultLng2, longitude);
        }
    }

    public synchronized void recordPinResult3(double longitude, double latitude) {
        if (stamps.get(pinResultLat3) == null) {
            stamps.put(pinResultLat3, latitude);
            stamps.put(pinResultLng3, longitude);
        }
    }

    /**
     * The stamp is written once, but the report runs on every update; after the first report it
     * only refills placeholders and sends nothing.
     */
    public synchronized void recordAnnotationUpdate(double longitude, double latitude, long updateTime) {
        if (stamps.get(annotationUpdateLng) == null) {
            stamps.put(annotationUpdateLng, longitude);
            stamps.put(annotationUpdateLat, latitude);
            stamps.put(annotationUpdateTime, updateTime);
        }
        // Within this class this is the only call to the report, so the event goes out on the
        // first annotation update with whatever stages are recorded by then.
        reportMapElementShow();
    }

    public synchronized void recordAddProductId(int productIdValue) {
        if (stamps.get(productId) == null) {
            stamps.put(productId, productIdValue);
            stamps.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int code) {
        if (stamps.get(locFirstErrCode) == null) {
            stamps.put(locFirstErrCode, code);
            stamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (stamps.get(locationPoiResponseCode) == null) {
            stamps.put(locationPoiResponseCode, code);
            stamps.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Also drops the -1 placeholders, so record methods can write again and a second event can be
     * sent.
     */
    public synchronized void reset() {
        stamps.clear();
        reported = false;
    }

    /**
     * 未记录的时间点补 -1，然后只上报一次 map_element_show_time 事件
     */
    public synchronized void reportMapElementShow() {
        // Placeholders are written before the reported check and stay in the map, so after any
        // call here an unrecorded stage can't be recorded until reset(), because its guard now
        // sees -1. The -1 is boxed as an Integer while recorded times are Long.
        if (stamps.get(mapCreateTime) == null) {
            stamps.put(mapCreateTime, -1);
        }
        if (stamps.get(mapInitializeTime) == null) {
            stamps.put(mapInitializeTime, -1);
        }
        if (stamps.get(locFirstShowTime) == null) {
            stamps.put(locFirstShowTime, -1);
        }
        if (stamps.get(mapShowTime) == null) {
            stamps.put(mapShowTime, -1);
        }
        if (stamps.get(pinRequestTime) == null) {
            stamps.put(pinRequestTime, -1);
        }
        if (stamps.get(pinResponseTime) == null) {
            stamps.put(pinResponseTime, -1);
        }
        if (stamps.get(annotationUpdateTime) == null) {
            stamps.put(annotationUpdateTime, -1);
        }
        if (stamps.get(addProductIdTime) == null) {
            stamps.put(addProductIdTime, -1);
        }
        if (stamps.get(locFirstErrTime) == null) {
            stamps.put(locFirstErrTime, -1);
        }
        if (stamps.get(internalMapInitializedTime) == null) {
            stamps.put(internalMapInitializedTime, -1);
        }
        // Attributes come from the whole map, so launch type, coordinates and codes are sent along
        // with the times.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(stamps);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }

    /**
     * 定位请求开始时间
     */
    public static final String locStartTime = "loc_start_time";

    /**
     * Declared below the methods that use them; as compile-time constants they can be used there
     * regardless of order.
     */
    public static final String mapVendor = "map_vendor";
    public static final String mapShowTime = "map_show_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
}
