/*
 * Holds the inputs of one request as a value object. These are application and store settings,
 * location and risk data, identity strings such as phone, token and user id, a nonce and
 * timestamp, a string-to-list extras map, and the listener and callback. Instances come only from
 * the nested Builder. Each Builder setter stores one value and returns the builder, so calls can
 * be chained before build(). Nothing is checked or defaulted when building, so any field left
 * unset reads back as null, or 0 for the timestamp. After construction the object exposes getters
 * only.
 */
package com.didi.ph.foundation.risk.params;

import com.didi.ph.foundation.risk.model.AppInfo;
import com.didi.ph.foundation.risk.model.LocationInfo;
import com.didi.ph.foundation.risk.model.RequestCallback;
import com.didi.ph.foundation.risk.model.RequestListener;
import com.didi.ph.foundation.risk.model.RiskInfo;
import com.didi.ph.foundation.risk.model.StoreConfig;
import com.didichuxing.kop.core.config.KopConfig;

import java.util.List;
import java.util.Map;

/**
 * Fields are not final but have no setters, so their references stay as the builder left them; the
 * objects they point to can still change elsewhere.
 */
public class RequestParams {

    private RequestListener listener;

    private RequestCallback callback;

    private StoreConfig storeConfig;

    private AppInfo appInfo;

    private LocationInfo locationInfo;

    private RiskInfo riskInfo;

    private KopConfig kopConfig;

    private String appId;

    private String sceneCode;

    private String phone;

    private String token;

    private String sign;

    // 用户信息
    private String userId;

    //订单信息
    private String orderId;

    private String nonce;

    /**
     * Stays 0 when Builder.setTimestamp is never called, since a primitive long cannot be null.
     */
    private long timestamp;

    //额外字段
    private Map<String, List<String>> extras;


    /**
     * Copies every builder field by reference and keeps no link to the builder, so builder values
     * set after build() do not alter this instance.
     */
    private RequestParams(Builder builder) {
        this.storeConfig = builder.storeConfig;
        this.appInfo = builder.appInfo;
        this.locationInfo = builder.locationInfo;
        this.riskInfo = builder.riskInfo;
        this.appId = builder.appId;
        this.sceneCode = builder.sceneCode;
        this.phone = builder.phone;
        this.token = builder.token;
        this.sign = builder.sign;
        this.orderId = builder.orderId;
        this.userId = builder.userId;
        this.nonce = builder.nonce;
        this.timestamp = builder.timestamp;
        this.extras = builder.extras;
        this.callback = builder.callback;
        this.listener = builder.listener;
        this.kopConfig = builder.kopConfig;
    }

    /**
     * Getters return the stored reference directly; listener and callback are null whenever the
     * builder never set them.
     */
    public RequestListener getListener() {
        return listener;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public StoreConfig getStoreConfig() {
        return storeConfig;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public RiskInfo getRiskInfo() {
        return riskInfo;
    }

    public KopConfig getKopConfig() {
        return kopConfig;
    }

    public String getAppId() {
        return appId;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the same map that was passed to the builder, not a copy, so callers that modify it
     * change what this request holds.
     */
    public Map<String, List<String>> getExtras() {
        return extras;
    }

    /**
     * One builder can produce several RequestParams, each taking the values set at the moment of
     * its build() call.
     */
    public static class Builder {
        private StoreConfig storeConfig;

        private AppInfo appInfo;

        private LocationInfo locationInfo;

        private RiskInfo riskInfo;

        private String appId;

        private String sceneCode;

        private String phone;

        private String token;

        private String sign;

        // 用户信息
        private String userId;

        //订单信息
        private String orderId;

        private String nonce;

        private long timestamp;

        //额外字段
        private Map<String, List<String>> extras;

        private RequestCallback callback;

        private RequestListener listener;

        private KopConfig kopConfig;

        /**
         * Each setter overwrites any earlier value, accepts null, and returns this builder for
         * chaining; repeated calls keep only the last value.
         */
        public Builder setListener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCallback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setStoreConfig(StoreConfig storeConfig) {
            this.storeConfig = storeConfig;
            return this;
        }

        public Builder setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setLocationInfo(LocationInfo locationInfo) {
            this.locationInfo = locationInfo;
            return this;
        }

        public Builder setRiskInfo(RiskInfo riskInfo) {
            this.riskInfo = riskInfo;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setKopConfig(KopConfig kopConfig) {
            this.kopConfig = kopConfig;
            return this;
        }

        /**
         * Stores the caller's map reference as is; a null argument leaves extras null in the built
         * object.
         */
        public Builder setExtras(Map<String, List<String>> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * No field is checked or required here, so build() succeeds even on a fresh builder,
         * giving an object whose getters return null and 0.
         */
        public RequestParams build() {
            return new RequestParams(this);
        }
    }

}
