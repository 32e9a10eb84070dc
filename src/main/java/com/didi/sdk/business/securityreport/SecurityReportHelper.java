/*
 * Wraps the SecurityAdapter SDK behind static methods and keeps no state of its own beyond the
 * event-name constants. initialize registers a callback that supplies the driver's phone, uid and
 * ticket from DriverInfoService, then starts the SDK. Each order or charging method sends one
 * fixed event name with the given order id through SecurityAdapter.report. The remaining methods
 * pass custom events, touch events, flush requests and token signing straight to the adapter.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didi.security.wireless.adapter.SecurityCallback;

public class SecurityReportHelper {
    private static final String LOG_TAG = "SecurityReportHelper -> ";

    /**
     * Each name below is used by exactly one report method, which pairs it with the caller's order
     * id.
     */
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";


    /**
     * 安全sdk初始化方法
     * @param application 上下文
     */
    public static void initialize(Application application) {
        // Any exception from init or start is logged and swallowed, so initialize never throws; if
        // init throws, start is skipped.
        try {
            // The callback reads phone, uid and ticket from DriverInfoService each time the SDK
            // asks, not once at init.
            SecurityAdapter.init(application, new SecurityCallback() {
                @Override
                public void onInit(int code) {

                }

                @Override
                public String getPhone() {
                    return DriverInfoService.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return DriverInfoService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return DriverInfoService.getInstance().getTicket();
                }
            });
            // Runs only after init has returned normally.
            SecurityAdapter.start();
        } catch (Exception e) {
            ApiLogger.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    /**
     * 加入抢单场景安全事件上报
     * orderId: 订单号
     */
    public static void reportGrabOrderJoin(String orderId) {
        // Unlike initialize, the report methods have no try block, so an exception from
        // SecurityAdapter.report reaches the caller; orderId is passed on unchecked, null
        // included.
        SecurityAdapter.report(EVENT_GRAB_ORDER_JOIN, orderId);
    }

    /**
     * 抢单场景安全事件上报
     * orderId: 订单号
     */
    public static void reportGrabOrder(String orderId) {
        SecurityAdapter.report(EVENT_GRAB_ORDER, orderId);
    }

    /**
     * 拒绝订单场景安全事件上报
     * orderId: 订单号
     */
    public static void reportRefuseOrder(String orderId) {
        SecurityAdapter.report(EVENT_REFUSE_ORDER, orderId);
    }

    /**
     * speed order场景安全事件上报
     * orderId: 订单号
     */
    public static void reportSpeedOrder(String orderId) {
        SecurityAdapter.report(EVENT_SPEED_ORDER, orderId);
    }

    /**
     * 充电开始场景安全事件上报
     * orderId: 订单号
     */
    public static void reportStartCharge(String orderId) {
        SecurityAdapter.report(EVENT_START_CHARGE, orderId);
    }

    /**
     * 充电结束场景安全事件上报
     * orderId: 订单号
     */
    public static void reportStopCharge(String orderId) {
        SecurityAdapter.report(EVENT_STOP_CHARGE, orderId);
    }

    /**
     * 安全历史事件上传
     */
    public static void flush() {
        // Forwards directly to the adapter; the service exposes this only through its
        // EventTracker.
        SecurityAdapter.flush();
    }

    /**
     * 自定义场景或事件安全上报
     * param value :具体的自定义场景
     */
    public static void reportCustomEvent(String value) {
        SecurityAdapter.reportCustom(value);
    }

    /**
     * 用户操作采集
     * param ev :用户触摸事件
     */
    public static void recordTouch(MotionEvent ev) {
        SecurityAdapter.recordTouch(ev);
    }

    /**
     * 根据秘钥获取安全token
     *
     * @param dfpKey 秘钥值
     */
    public static String getSecurityToken(String dfpKey) {
        // Returns whatever SecurityAdapter.sign produces for the given key, with no caching or
        // null check here.
        return SecurityAdapter.sign(dfpKey);
    }

}
