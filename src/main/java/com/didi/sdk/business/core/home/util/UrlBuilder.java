/*
 * Builds a URL by appending query parameters onto one mutable string. Each append adds ? or & as
 * needed, then key=value, optionally percent-encoded as UTF-8, and returns the same builder so
 * calls chain; getUrl returns the text built so far.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    /**
     * 增加请求参数部分
     * @param key    参数名
     * @param value  参数值
     * @return
     */
    public UrlBuilder append(String key, String value) {
        return append(key, value, false);
    }

    /**
     *  增加请求参数部分
     * @param key
     * @param value
     * @param valueUrlEncoded
     * @return
     */
    public UrlBuilder append(String key, String value, boolean valueUrlEncoded) {
        // A null or empty key or value is dropped silently, leaving the URL unchanged.
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            appendSeparator();
            appendParam(key, value, valueUrlEncoded);
        }
        return this;
    }

    /**
     * 返回url
     * @return
     */
    public String getUrl() {
        return url;
    }

    /**
     *  增加分隔符：?和&
     */
    private void appendSeparator() {
        // An empty base gets no separator, so the result starts with key=value.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        // A base already ending in a separator is not doubled: "h/p?" plus a=1 gives "h/p?a=1".
        if(url.endsWith("?") || url.endsWith("&")) {
            return;
        }
        // The first parameter gets ?, later ones &: "h/p" then a=1 and b=2 gives "h/p?a=1&b=2".
        if(!url.contains("?")) {
            url = url.concat("?");
        } else {
            url = url.concat("&");
        }
    }

    /**
     *  参数增加参数名称和参数值
     */
    private void appendParam(String key, String value, boolean encode) {
        url = url.concat(key).concat("=");
        if (encode) {
            String encodedValue;
            try {
                encodedValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedValue = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(encodedValue)) {
                // URLEncoder writes spaces as +, rewritten here as %20, so "x y" becomes "x%20y";
                // a literal + was already encoded as %2B.
                encodedValue = encodedValue.replaceAll("\\+","%20");
            }
            url = url.concat(encodedValue);
        } else {
            url = url.concat(value);
        }
    }

    /**
     * 提取url中携带的参数
     * @param url
     * @return
     */
    private static String extractQuery(String url){
        String ret = null;
        url = url.trim();
        String[] queryComps = url.split("[?]");
        int length = url.length();
        if(length > 1 && queryComps.length > 1) {
            for(int i = 1; i < queryComps.length; i++) {
                ret = queryComps[i];
            }
        }
        return ret;
    }
}
