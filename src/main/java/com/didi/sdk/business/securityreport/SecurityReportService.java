/*
 * Implements SecurityReportApi by delegating every call to SecurityReportHelper's static methods,
 * and is marked with @ServiceProvider for that interface. The nested TrackerImpl covers flush,
 * custom events and touch recording, and one tracker is made per service instance.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReportApi;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = SecurityReportApi.class)
public class SecurityReportService implements SecurityReportApi {

    /**
     * Created once with the service and returned on every getEventTracker call, so all callers
     * share it; it holds no state.
     */
    private final EventTracker eventTracker = new TrackerImpl();

    @Override
    public void init(Application application) {
        // Errors during SDK setup are logged inside the helper, so init does not throw for them.
        SecurityReportHelper.initialize(application);
    }

    @Override
    public void reportGrabOrderJoin(String orderId) {
        SecurityReportHelper.reportGrabOrderJoin(orderId);
    }

    @Override
    public void reportGrabOrder(String orderId) {
        SecurityReportHelper.reportGrabOrder(orderId);
    }

    @Override
    public void reportRefuseOrder(String orderId) {
        SecurityReportHelper.reportRefuseOrder(orderId);
    }

    @Override
    public void reportSpeedOrder(String orderId) {
        SecurityReportHelper.reportSpeedOrder(orderId);
    }

    @Override
    public void reportStartCharge(String orderId) {
        SecurityReportHelper.reportStartCharge(orderId);
    }

    @Override
    public void reportStopCharge(String orderId) {
        SecurityReportHelper.reportStopCharge(orderId);
    }

    @Override
    public String getSecurityToken(String dfpKey) {
        return SecurityReportHelper.getSecurityToken(dfpKey);
    }

    @Override
    public EventTracker getEventTracker() {
        return eventTracker;
    }

    /**
     * Static nested class, so it keeps no reference to the service; since it only calls static
     * helpers, any instance behaves the same.
     */
    static class TrackerImpl implements SecurityReportApi.EventTracker {
        @Override
        public void flush() {
            SecurityReportHelper.flush();
        }

        @Override
        public void reportCustomEvent(final String value) {
            SecurityReportHelper.reportCustomEvent(value);
        }

        @Override
        public void recordTouch(final MotionEvent ev) {
            SecurityReportHelper.recordTouch(ev);
        }
    }
}
