/*
 * Holds one driver location report as a value: device and app identity, three timestamps, ETA and
 * EDA lists, the GPS fix, and where that fix sits on a route. Callers fill a nested Builder
 * through chained setters, then call build(), whose constructor copies every builder field into
 * the new object once. After that, the only state the builder and the built report still share is
 * the two list references. No method of the class changes a field after construction. os is fixed
 * to "Android" and cannot be set through the builder, and toString renders every field on one
 * line.
 */
package com.didi.map.sdk.sharetrack.soso.inner.upload.model;

import java.util.List;

public class UploadDriverLocParam {
    /**
     * Neither the constructor nor the Builder touches this field, so every instance carries
     * "Android". It is the one value in toString that a caller cannot supply.
     */
    private String           os = "Android";

    private String           appState;
    private String           appPage;
    private int              abnormalScene;

    private String           imei;
    private String           token;
    private String           didiVersion;//didi版本
    private String           driverPhoneNum;//司机电话号码
    private long             driverId;
    private int              bizType;

    /**
     * The three timestamps are copied exactly as given, with no check on their order or units. Any
     * one left unset on the builder arrives as 0.
     */
    private long             timeStampForThisDevice;
    private long             timeStampForGetLocation;
    private long             timeStampForGPS;

    /**
     * Both lists are kept by reference, not copied: the list handed to Builder.etas or
     * Builder.edas is the same object stored here. Changes made to it after build() show up in
     * this report and in its toString output, for example [120, 300]. If a list is never set it
     * stays null.
     */
    private List<Integer>              etas;
    private List<Integer>              edas;

    private  float           directionAngle;//方位角
    private  double          latitude;
    private  double          longitude;//经纬度
    private  float           velocity ;//速度
    private  float           accuracy;//精度

    private String           gpsSource;
    private String           routeId;
    private int              geoIndex;//对上导航司机当前 geo 点下标
    private int              geoDistanceM;//到上一次移动的距离（m）
    private String           linkId;//当前位置投影 link id
    private String           mapVersion;//当前使用客户端地图版本号

    /**
     * Copies every builder field except os. Reading the builder's private fields works because
     * Builder is nested inside this class. Since the constructor is public it can also be called
     * directly with a builder, and a null builder throws NullPointerException on the first field
     * read.
     */
    public UploadDriverLocParam(Builder builder) {
        this.appState = builder.appState;
        this.appPage = builder.appPage;
        this.abnormalScene = builder.abnormalScene;
        this.imei = builder.imei;
        this.token = builder.token;
        this.didiVersion = builder.didiVersion;
        this.driverPhoneNum = builder.driverPhoneNum;
        this.driverId = builder.driverId;
        this.bizType = builder.bizType;
        this.timeStampForThisDevice = builder.timeStampForThisDevice;
        this.timeStampForGetLocation = builder.timeStampForGetLocation;
        this.timeStampForGPS = builder.timeStampForGPS;
        this.etas = builder.etas;
        this.edas = builder.edas;
        this.directionAngle = builder.directionAngle;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.velocity = builder.velocity;
        this.accuracy = builder.accuracy;
        this.gpsSource = builder.gpsSource;
        this.routeId = builder.routeId;
        this.geoIndex = builder.geoIndex;
        this.geoDistanceM = builder.geoDistanceM;
        this.linkId = builder.linkId;
        this.mapVersion = builder.mapVersion;
    }

    /**
     * Mutable draft that mirrors the outer fields, minus os. Each setter overwrites its field and
     * returns this so calls can be chained, and the last call wins: latitude(1).latitude(2) ends
     * with 2.0. Fields never set keep the Java defaults, which are null for strings and lists, 0
     * for int and long, and 0.0 for float and double.
     */
    public static class Builder{
        private String           appState;
        private String           appPage;
        private int              abnormalScene;

        private String           imei;
        private String           token;
        private String           didiVersion;//didi版本
        private String           driverPhoneNum;//司机电话号码
        private long             driverId;
        private int              bizType;

        private long             timeStampForThisDevice;
        private long             timeStampForGetLocation;
        private long             timeStampForGPS;

        private List<Integer>              etas;
        private List<Integer>              edas;

        private  float           directionAngle;//方位角
        private  double          latitude;
        private  double          longitude;//经纬度
        private  float           velocity ;//速度
        private  float           accuracy;//精度

        private String           gpsSource;
        private String           routeId;
        private int              geoIndex;//对上导航司机当前 geo 点下标
        private int              geoDistanceM;//到上一次移动的距离（m）
        private String           linkId;//当前位置投影 link id
        private String           mapVersion;//当前使用客户端地图版本号

        public Builder appState(String appState) {
            this.appState = appState;
            return this;
        }
        public Builder appPage(String appPage) {
            this.appPage = appPage;
            return this;
        }
        public Builder abnormalScene(int abnormalScene) {
            this.abnormalScene = abnormalScene;
            return this;
        }
        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }
        public Builder token(String token) {
            this.token = token;
            return this;
        }
        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }
        public Builder driverPhoneNum(String driverPhoneNum) {
            this.driverPhoneNum = driverPhoneNum;
            return this;
        }
        public Builder driverId(long driverId) {
            this.driverId = driverId;
            return this;
        }
        public Builder bizType(int bizType) {
            this.bizType = bizType;
            return this;
        }
        public Builder timeStampForThisDevice(long timeStampForThisDevice) {
            this.timeStampForThisDevice = timeStampForThisDevice;
            return this;
        }
        public Builder timeStampForGetLocation(long timeStampForGetLocation) {
            this.timeStampForGetLocation = timeStampForGetLocation;
            return this;
        }
        public Builder timeStampForGPS(long timeStampForGPS) {
            this.timeStampForGPS = timeStampForGPS;
            return this;
        }
        /**
         * Stores the caller's list as is, and null is accepted. edas below works the same way.
         */
        public Builder etas(List<Integer> etas) {
            this.etas = etas;
            return this;
        }
        public Builder edas(List<Integer> edas) {
            this.edas = edas;
            return this;
        }
        public Builder directionAngle(float directionAngle) {
            this.directionAngle = directionAngle;
            return this;
        }
        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }
        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }
        public Builder velocity(float velocity) {
            this.velocity = velocity;
            return this;
        }
        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }
        public Builder gpsSource(String gpsSource) {
            this.gpsSource = gpsSource;
            return this;
        }
        public Builder routeId(String routeId) {
            this.routeId = routeId;
            return this;
        }
        public Builder geoIndex(int geoIndex) {
            this.geoIndex = geoIndex;
            return this;
        }
        public Builder geoDistanceM(int geoDistanceM) {
            this.geoDistanceM = geoDistanceM;
            return this;
        }
        public Builder linkId(String linkId) {
            this.linkId = linkId;
            return this;
        }
        public Builder mapVersion(String mapVersion) {
            this.mapVersion = mapVersion;
            return this;
        }

        /**
         * Can be called many times. Each call makes a new report from the builder's current state,
         * so one builder can turn out a series of reports where only the changed fields differ.
         * Every report built from the same builder holds the same etas and edas list objects.
         */
        public UploadDriverLocParam build() {
            return new UploadDriverLocParam(this);
        }
    }

    /**
     * Fields print in a fixed order starting with os. Some values are wrapped in single quotes and
     * others are bare, and driverId is quoted even though it is a number, for example
     * driverId='42'. Strings that were never set print as null.
     */
    @Override
    public String toString() {
        return "UploadDriverLocParam{" +
                "os='" + os + '\'' +
                ", appState=" + appState +
                ", appPage=" + appPage +
                ", abnormalScene=" + abnormalScene +
                ", imei='" + imei + '\'' +
                ", token='" + token + '\'' +
                ", didiVersion='" + didiVersion + '\'' +
                ", driverPhoneNum='" + driverPhoneNum + '\'' +
                ", driverId='" + driverId + '\'' +
                ", bizType=" + bizType +
                ", etas=" + etas +
                ", edas=" + edas +
                ", timeStampForThisDevice=" + timeStampForThisDevice +
                ", timeStampForGetLocation=" + timeStampForGetLocation +
                ", timeStampForGPS=" + timeStampForGPS +
                ", directionAngle=" + directionAngle +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", velocity=" + velocity +
                ", accuracy=" + accuracy +
                ", gpsSource='" + gpsSource + '\'' +
                ", routeId='" + routeId + '\'' +
                ", geoIndex=" + geoIndex +
                ", geoDistanceM=" + geoDistanceM +
                ", linkId=" + linkId +
                ", mapVersion='" + mapVersion + '\'' +
                '}';
    }
}
