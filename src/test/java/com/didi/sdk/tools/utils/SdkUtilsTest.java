/*
 * Tests for a query-string builder, alpha replacement in ARGB colours, a time-window double-click
 * guard that keeps its last click time between calls, and a span that measures its text at its own
 * size.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.didi.sdk.business.core.home.util.UrlBuilder;
import com.didi.sdk.tools.utils.span.FixedSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void urlBuilderAppendsQueryParametersEncodingWhenAsked() {
        UrlBuilder builder = new UrlBuilder("https://h/p")
                .append("a", "1")
                .append("skip", "")
                .append("q", "x y+z", true)
                .append("raw", "x y");
        // The empty "skip" value is dropped. With the flag set, "x y+z" is percent-encoded (space
        // to %20, + to %2B); without it, "x y" is appended raw.
        assertEquals("https://h/p?a=1&q=x%20y%2Bz&raw=x y", builder.getUrl());
        // A base that already ends in "?" gets no second "?".
        assertEquals("h/p?b=2", new UrlBuilder("h/p?").append("b", "2").getUrl());
    }

    @Test
    public void colorUtilReplacesAlphaWithClamping() {
        // 0.5 × 255 = 127.5, truncated to 127 = 0x7F, which replaces the old alpha.
        assertEquals(0x7F123456, ColorUtil.getColorWithAlpha(0xFF123456, 0.5f));
        // An integer alpha of 300 is clamped to 255, and a fraction of -1 is clamped to 0 on the
        // next line.
        assertEquals(0xFF123456, ColorUtil.getColorWithAlphaInt(0x00123456, 300));
        assertEquals(0x00123456, ColorUtil.getColorWithAlpha(0xFF123456, -1f));
    }

    @Test
    public void doubleClickUtilRejectsClicksInsideTheWindow() throws Exception {
        // The guard keeps the last click time between calls. Waiting first puts any earlier click
        // outside the 300 ms window.
        Thread.sleep(300);
        assertFalse(DoubleClickUtil.isFastDoubleClick(300));
        Thread.sleep(20);
        assertTrue(DoubleClickUtil.isFastDoubleClick(300));
        Thread.sleep(300);
        assertFalse(DoubleClickUtil.isFastDoubleClick(300));
    }

    @Test
    public void fixedSizeSpanMeasuresAtItsOwnSize() {
        Paint paint = new Paint();
        paint.setTextSize(10f);
        Paint big = new Paint();
        big.setTextSize(40f);
        // Only the range 1 to 3 ("12") is measured, and it is measured at 40 px.
        int width = new FixedSizeSpan(40f).getSize(paint, "a12b", 1, 3, null);
        assertEquals((int) big.measureText("12"), width);
        // The caller's paint keeps its own 10 px size after measuring.
        assertEquals(10f, paint.getTextSize(), 0f);
    }
}
