/*
 * Holds shared string and number constants and one process-wide boolean flag that starts at
 * DEFAULT_FLAG until setFlag changes it.
 */
package com.sdk.poibase;

public class MapConstants {

    public static final String MAP_DEFAULT = "map_default";
    public static final String VERSION_1_0_2 = "1.0.2";
    public static final String VERSION_1_0_1 = "1.0.1";
    public static final boolean DEFAULT_FLAG = false;
    private static boolean flag = DEFAULT_FLAG;

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        MapConstants.flag = flag;
    }

    /**
     * Codes is a non-static inner class, but its constants are still read as
     * MapConstants.Codes.CODE_362 without any instance.
     */
    public class Codes {
        public static final int CODE_362 = 362;
        public static final int CODE_666 = 666;
        public static final int CODE_310 = 310;
    }
}
