/*
 * Robolectric tests for MapStageTimer, TraceIdGenerator, EventDispatcher and the two-way
 * ParamConverter between PoiSelectParam and AddressParam. Each test calls their static or
 * singleton entry points and checks values gathered in local lists or returned objects. The timer
 * and the dispatcher keep state from call to call, so the timer test resets the timer before it
 * starts reporting.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.didi.mait.sdk.EventDispatcher;

import org.junit.Test;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    @Test
    public void mapStageTimerReportsEachStageOnceInOrderUntilReset() {
        MapStageTimer timer = MapStageTimer.getInstance();
        List<String> keys = new ArrayList<>();
        // Only the key of each report is kept; the stage and time are dropped.
        timer.setListener((stage, key, time) -> keys.add(key));
        timer.reset();
        timer.setInitStartTime(System.currentTimeMillis());
        timer.reportStage(MapStageTimer.STAGE_INIT);
        timer.reportStage(MapStageTimer.STAGE_FIRST_TILE);
        // The repeated first-tile report must add no second key, since each stage reports once
        // until reset.
        timer.reportStage(MapStageTimer.STAGE_FIRST_TILE);
        timer.reportStage(MapStageTimer.STAGE_PIN_SHOW);
        assertEquals(List.of(MapStageTimer.KEY_MAP_INIT, MapStageTimer.KEY_MAP_FIRST_TILE_RENDING,
                MapStageTimer.KEY_MAP_PIN_SHOW), keys);
        timer.reset();
        timer.reportStage(MapStageTimer.STAGE_FIRST_TILE);
        // After reset the stage reports again. The list was not cleared, so its key lands at index
        // 3.
        assertEquals(MapStageTimer.KEY_MAP_FIRST_TILE_RENDING, keys.get(3));
    }

    @Test
    public void traceIdGeneratorEncodesAddressAndCounts() throws Exception {
        String first = TraceIdGenerator.generate(InetAddress.getByName("10.1.2.255"));
        String second = TraceIdGenerator.generate(InetAddress.getByName("10.1.2.255"));
        // Expected: 32 lowercase hex digits, the first eight being the four address bytes in hex,
        // for example 255 as ff.
        assertTrue(first.matches("[0-9a-f]{32}"));
        assertTrue(first.startsWith("0a0102ff"));
        // The same address gives a different id on the next call, so the part after the address
        // must change each time.
        assertNotEquals(first, second);
    }

    @Test
    public void eventDispatcherKeepsTheFirstListenerPerApp() {
        List<String> heard = new ArrayList<>();
        EventDispatcher.register("app", (event, params) -> heard.add("first:" + event));
        // The second listener for the same app is expected to be ignored rather than replace the
        // first. A dispatch to an app with no listener is expected to reach nobody.
        EventDispatcher.register("app", (event, params) -> heard.add("second:" + event));
        Map<String, Object> params = Collections.emptyMap();
        EventDispatcher.dispatch("app", "load", params);
        EventDispatcher.dispatch("other", "load", params);
        assertEquals(List.of("first:load"), heard);
    }

    @Test
    public void paramConverterCopiesBothWaysWithTheExtraInfo() {
        PoiSelectParam<Object> select = new PoiSelectParam<>();
        select.query = "airport";
        select.coordinateType = "wgs84";
        select.addressType = 3;
        select.setExtraInfo(Collections.singletonMap("k", "v"));
        select.startPoiAddressPair = new PoiSelectPointPair(new RpcPoi(new RpcPoiBaseInfo()));
        // The start pair's base_info object itself, not a copy, is expected to become
        // targetAddress, as assertSame checks.
        AddressParam address = ParamConverter.toAddressParam(select);
        assertEquals("airport", address.query);
        assertEquals("wgs84", address.coordinate_type);
        assertSame(select.startPoiAddressPair.rpcPoi.base_info, address.targetAddress);
        // Converting back must wrap that same base_info in a new start pair and keep an equal
        // extra info map.
        PoiSelectParam back = ParamConverter.toPoiSelectParam(address);
        assertEquals("wgs84", back.coordinateType);
        assertSame(address.targetAddress, back.startPoiAddressPair.rpcPoi.base_info);
        assertEquals(select.getExtraInfo(), back.getExtraInfo());
        // The param converted back from a select param of type 3 is expected to give code 1. An
        // AddressParam of type 4 gives 2, and one of type 5 gives -1.
        assertEquals(1, ParamConverter.addressTypeCode(back));
        address.addressType = 4;
        assertEquals(2, ParamConverter.addressTypeCode(address));
        address.addressType = 5;
        assertEquals(-1, ParamConverter.addressTypeCode(address));
    }
}
