package com.didi.sdk.business.api;

/** The map's places. */
public interface MapServiceProvider {

    /** A place on the map, such as an order's start or end. */
    interface Poi {
    }
}
