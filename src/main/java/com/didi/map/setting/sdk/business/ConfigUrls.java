/*
 * Joins baseUrl to the fetch and update paths once at class load, so reassigning baseUrl later
 * leaves both URLs unchanged.
 */
package com.didi.map.setting.sdk.business;

public class ConfigUrls {

    public static String baseUrl = "https://map-api.example";

    public static String fetchUrl  = baseUrl + "/navi-conf/v1/fetch";
    public static String updateUrl = baseUrl + "/navi-conf/v1/update";

}
