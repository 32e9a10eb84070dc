/*
 * Map contracts: a marker type for places and an immutable navigation target.
 */
package com.didi.sdk.business.api;

/** The map's places, and where to navigate to. */
public interface MapServiceProvider {

    /** A place on the map, such as an order's start or end. */
    interface Poi {
    }

    /** A place to navigate to: its name and coordinates. */
    class NavInfo {
        public final String name;
        /**
         * Stored as given; the constructor checks neither the name nor the range of the
         * coordinates.
         */
        public final double lat;
        public final double lng;

        public NavInfo(String name, double lat, double lng) {
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }
}
