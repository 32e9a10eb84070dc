/*
 * Tests for a cache that keeps one instance per class, a launcher that starts an activity for a
 * result and hands the result to a callback, a tracker that merges the current pay order into an
 * event's attributes, dp and rolling-number helpers, and TextView helpers. The tracker reads the
 * order from PayContext.holder, which is set before the event and cleared after it. The instance
 * cache is process-wide, so remove() is needed to get a fresh object.
 */
package com.kf.universal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.kf.universal.base.cache.InstanceCache;
import com.kf.universal.base.router.ActivityLauncher;
import com.kf.universal.base.track.OmegaTracker;
import com.kf.universal.base.track.PayContext;
import com.kf.universal.open.param.UniversalPayParams;
import com.kf.universal.pay.onecar.util.DimensionUtilsKt;
import com.kf.universal.pay.onecar.util.TextViewExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KfUniversalTest {

    /**
     * The constructor is private, yet the cache still creates an instance, so construction does
     * not depend on visibility.
     */
    static class Manager {
        private Manager() {
        }
    }

    /**
     * A class with no no-argument constructor makes get return null instead of throwing.
     */
    static class NoDefault {
        NoDefault(int x) {
        }
    }

    @Test
    public void instanceCacheKeepsOneInstancePerClass() {
        Manager first = InstanceCache.get(Manager.class);
        assertSame(first, InstanceCache.get(Manager.class));
        // After removal the next get builds a new instance.
        InstanceCache.remove(Manager.class);
        assertNotSame(first, InstanceCache.get(Manager.class));
        assertNull(InstanceCache.get(NoDefault.class));
    }

    @Test
    public void activityLauncherDeliversTheResultThroughAndroidxFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The FragmentActivity path and the plain Activity path below must deliver the result in
        // the same way.
        assertLaunchDeliversResult(activity, ActivityLauncher.from(activity));
    }

    @Test
    public void activityLauncherDeliversTheResultThroughPlatformFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertLaunchDeliversResult(activity, ActivityLauncher.from(activity));
    }

    private static void assertLaunchDeliversResult(Activity activity, ActivityLauncher launcher) {
        List<Integer> results = new ArrayList<>();
        // The callback receives the result code; the data intent is ignored here.
        launcher.launch(new Intent("pick"), (resultCode, data) -> results.add(resultCode));
        ShadowActivity shadow = shadowOf(activity);
        // The shadow records the start-for-result, so the test can take the intent that was sent.
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals("pick", started.getAction());
        // Feeding the result back to the activity routes it to the launcher's callback.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent());
        assertEquals(List.of(Activity.RESULT_OK), results);
    }

    @Test
    public void omegaTrackerAddsTheCurrentOrderToTheEvent() {
        UniversalPayParams order = new UniversalPayParams();
        order.bid = 260;
        order.oid = "o-1";
        order.orderStatus = 3;
        order.carLevel = "600";
        order.source = 4;
        order.isPrepay = true;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("scene", 2);
        attrs.put("order_id", "caller");
        // Cleared in finally so that no order stays in the holder for later tests, even if
        // tracking throws.
        PayContext.holder.set(order);
        try {
            OmegaTracker.trackEvent("kf_pay_bill_sw", attrs);
        } finally {
            PayContext.holder.set(null);
        }
        List<Event> events = Omega.getTrackedEvents();
        Event event = events.get(events.size() - 1);
        // The order's fields are added under their own keys (bid as business_id, carLevel as
        // carlevel). Its order id overrides the caller's "caller", and the caller's "scene" is
        // kept.
        assertEquals("kf_pay_bill_sw", event.getEventId());
        // A prepay order always reports source 1.
        assertEquals(Map.of("scene", 2, "business_id", 260, "order_id", "o-1", "order_status", 3,
                "carlevel", "600", "source", 1), event.getAllAttrs());
    }

    @Test
    public void dimensionUtilsConvertDpAndStartRollingDigits() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 1 this gives 10.
        assertEquals((int) (density * 10 + 0.5f), DimensionUtilsKt.dpToPx(10));
        assertEquals(0f, DimensionUtilsKt.dpToPxFloat(0), 0f);
        assertEquals(0f, DimensionUtilsKt.dpToPxFloat(0f), 0f);
        assertEquals("294.69", DimensionUtilsKt.getInitScrollNumStr("305.70"));
        // A value with a trailing dot also gets a starting string.
        assertEquals("01", DimensionUtilsKt.getInitScrollNumStr("12."));
    }

    @Test
    public void textViewExtensionsSetTextAndVisibilityFromBlankness() {
        // The activity is only built, not set up, because the view needs just a context.
        TextView view = new TextView(Robolectric.buildActivity(Activity.class).get());
        assertTrue(TextViewExtensionsKt.notNullOrBlankToVisible(view, "hi", null));
        assertEquals("hi", view.getText().toString());
        // Blank text counts as empty. It returns false and hides the view with GONE.
        assertFalse(TextViewExtensionsKt.notNullOrBlankToVisible(view, " ", null));
        assertEquals(View.GONE, view.getVisibility());
        // A null value makes the view INVISIBLE, so it keeps its space.
        TextViewExtensionsKt.visibleOrInvisible(view, null);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Empty text falls back to the default.
        TextViewExtensionsKt.setTextOrDefault(view, "", "def");
        assertEquals("def", view.getText().toString());
        // Null returns false and leaves the earlier text in place.
        assertFalse(TextViewExtensionsKt.setNotNullOrBlank(view, null));
        assertEquals("def", view.getText().toString());
    }
}
