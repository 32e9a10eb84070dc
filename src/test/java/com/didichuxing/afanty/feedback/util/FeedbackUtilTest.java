/*
 * Tests for a feedback directory under the app cache, a serializer that turns nested maps and
 * lists into JSON, a byte-size formatter, and a check of URLs against a list of allowed domains.
 * The directory helper needs init(context) before getDir().
 */
package com.didichuxing.afanty.feedback.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilTest {

    @Test
    public void feedbackDirIsCreatedInTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        // init must run before getDir, which returns the folder made under the cache directory.
        FeedbackDirUtil.init(context);
        File dir = FeedbackDirUtil.getDir();
        assertEquals(new File(context.getCacheDir(), "feedback"), dir);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void mapJsonUtilSerialisesNestedMapsAndLists() {
        Map<String, Object> inner = new LinkedHashMap<>();
        // A long renders as 2 with no suffix in the JSON.
        inner.put("n", 2L);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "x");
        map.put("m", inner);
        map.put("l", List.of(1, "y"));
        // A value of an unsupported type is left out of the output entirely. The LinkedHashMap
        // keeps the keys in insertion order for the string comparison.
        map.put("o", new Object());
        assertEquals("{\"s\":\"x\",\"m\":{\"n\":2},\"l\":[1,\"y\"]}", MapJsonUtil.toJson(map));
        assertEquals("{}", MapJsonUtil.toJson(new LinkedHashMap<>()));
        // A null map gives an empty string, while an empty map gives "{}".
        assertEquals("", MapJsonUtil.toJson(null));
    }

    @Test
    public void commonUtilFormatsSizesAndChecksTheDomainList() {
        assertEquals("512B", CommonUtil.formatSize(512));
        // 1536 / 1024 = 1.5, printed with two decimals. Sizes below 1024 stay in whole bytes.
        assertEquals("1.50KB", CommonUtil.formatSize(1536));
        assertEquals("2.00MB", CommonUtil.formatSize(2L * 1024 * 1024));
        assertTrue(CommonUtil.isInWhiteList("https://m.tech-company.example/help"));
        // A bare host without a scheme is also accepted.
        assertTrue(CommonUtil.isInWhiteList("render.alipay.com/p"));
        // A host that only begins with an allowed domain is rejected.
        assertFalse(CommonUtil.isInWhiteList("https://tech-company.example.evil.test/"));
    }
}
