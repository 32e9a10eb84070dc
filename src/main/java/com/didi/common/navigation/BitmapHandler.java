/*
 * Callback contract that receives raw bitmap bytes tagged with a route id.
 */
package com.didi.common.navigation;

public interface BitmapHandler {

    public boolean handleBitmap(long routeId, byte[] bitmap);
}
