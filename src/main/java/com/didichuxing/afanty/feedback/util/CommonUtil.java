/*
 * Static helpers for the feedback code: reading the platform API level, rounding numbers and
 * rendering byte counts as B/KB/MB/GB text, showing a short toast, and checking whether a
 * WebView's page comes from an allowed host. validateUrl reads the WebView's original URL and
 * hands it to isInWhiteList. isInWhiteList rebuilds the domain list through getWhiteList on each
 * call and compares the URL's host against the entries in turn.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The BigDecimal is built from the Double.toString text, not from the double itself. So 2.675
     * rounds from the decimal "2.675" to "2.68" rather than from its binary value. toPlainString
     * keeps both decimals without exponent form, so 1.5 gives "1.50". A NaN or infinite input
     * makes the BigDecimal constructor throw NumberFormatException.
     */
    public static String formatDouble(double d) {
        BigDecimal bd = new BigDecimal(d+"");
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);  // 保留两位小数，四舍五入
        String string = bd.toPlainString();
        return string;
    }

    /**
     * @param size byte
     */
    public static String formatSize(long size) {
        // Picks the largest unit whose value is at least 1. For 1536 bytes, kb is 1.5 and mb is
        // below 1, so the result is "1.50KB". A value of 500 stays "500B" without decimals, and
        // zero or negative sizes also fall into the byte branch.
        double kb = size * 1.0d / 1024d;
        if (kb < 1d) {
            return size + "B";
        }
        double mb = size * 1.0d / (1024 * 1024);
        if (mb < 1d) {
            return formatDouble(kb) + "KB";
        }
        double gb = size * 1.0d / (1024 * 1024 * 1024);
        if (gb < 1d) {
            return formatDouble(mb) + "MB";
        }
        return formatDouble(gb) + "GB";
    }

    /**
     * The toast uses the application instance from SwarmUtil, so no Activity is needed to show it.
     */
    public static void showToast(final String msg) {
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * A null WebView, a null or unparsable original URL, or a host outside the list all give
     * false, and each outcome is logged.
     */
    public static boolean validateUrl(WebView webView) {
        if (webView != null) {
            String originalUrl = webView.getOriginalUrl();
            OmegaLog.info("validateUrl:" + originalUrl);
            if (isInWhiteList(originalUrl)) {
                OmegaLog.info("validateUrl:true");
                return true;
            }
        }
        OmegaLog.info("validateUrl:false");
        return false;
    }
    /**
     *  白名单域名
     */
    private static List<String> whiteList;
    
    /**
     * Builds a new list on every call and stores it in the static field, replacing the previous
     * one.
     */
    private static List<String> getWhiteList() {
        whiteList = new ArrayList<>();
        whiteList.add("partner-one.example");
        whiteList.add("cmbchina.com");
        whiteList.add("web.bikeshare.example");
        whiteList.add("short-link.example");
        whiteList.add("eats-service.example");
        whiteList.add("ride-company.example");
        whiteList.add("carpool-app.example");
        whiteList.add("ride-company-main.example");
        whiteList.add("transport-group.example");
        whiteList.add("partner-gateway.example");
        whiteList.add("wallet-service.example");
        whiteList.add("auto-service.example");
        whiteList.add("business-service.example");
        whiteList.add("assets-cdn.example");
        whiteList.add("cab-service.example");
        whiteList.add("cdn.car-hailing.example");
        whiteList.add("toll-service.example");
        whiteList.add("graph.qq.com");
        whiteList.add("portal.tech-company.example");
        whiteList.add("taxi-app.example");
        whiteList.add("joint.bikeshare.example");
        whiteList.add("joint.bikeshare.example");
        whiteList.add("test-web.bikeshare.example");
        whiteList.add("render-pre.alipay.com");
        whiteList.add("render.alipay.com");
        whiteList.add("research-team.example");
        whiteList.add("link.ride-company.example");
        whiteList.add("trial.tech-company.example");
        whiteList.add("car-hailing.example");
        whiteList.add("payments-partner.example");
        whiteList.add("car-care.example");
        whiteList.add("tech-company.example");
        whiteList.add("brand-site.example");
        whiteList.add("shuttle-bus.example");
        whiteList.add("insurance-broker.example");
        whiteList.add("zmxy.com.cn");
        return whiteList;
    }

    /**
     * 判断传入的String是否有效
     *
     * @param url 传入String
     * @return 是否有效
     */
    public static boolean isInWhiteList(String url) {

        for (String domain : getWhiteList()) {
            try {
                URI uri;
                URI parsed = new URI(url);
                if (parsed.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                } else {
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }

                if (domain != null) {
                    domain = domain.toLowerCase();
                } else {
                    return false;
                }

                host = host.toLowerCase();
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {

                return false;

            }
        }

        return false;

    }
}
