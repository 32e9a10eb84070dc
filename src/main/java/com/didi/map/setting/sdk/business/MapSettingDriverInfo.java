/*
 * Carries one driver's identity and app details. set() overwrites all six fields together, and the
 * getters return them unchanged. Before the first set() call, the strings are null and the ints
 * are 0.
 */
package com.didi.map.setting.sdk.business;

public class MapSettingDriverInfo {

    private String driverID;
    private int    bizType;
    private String channel;//渠道
    private String sceneName;
    private int    businessID;
    private String appVersion;//app版本号

    /**
     * Each call replaces every field, so a caller changing one value must pass all the others
     * again. Nulls are stored as given.
     */
    public void set(String driverID, int bizType, String channel,
                    String sceneName, int businessID, String appVersion) {
        this.driverID = driverID;
        this.bizType = bizType;
        this.channel = channel;
        this.sceneName = sceneName;
        this.businessID = businessID;
        this.appVersion = appVersion;
    }
    public String getDriverID() {
        return driverID;
    }
    public int getBizType() {
        return bizType;
    }
    public String getChannel() {
        return channel;
    }
    public String getSceneName() {
        return sceneName;
    }
    public int getBusinessID() {
        return businessID;
    }
    public String getAppVersion() {
        return appVersion;
    }
    /**
     * Only four of the six fields appear here; channel and sceneName are left out of the string.
     */
    @Override
    public String toString() {
        return "MapSettingDriverInfo{" +
                "driverID='" + driverID + '\'' +
                ", bizType=" + bizType +
                ", businessID=" + businessID +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
