/*
 * Bit flags; flagValue1025 is 0x400 combined with flagOne, so a mask can test either bit.
 */
package com.didi.sdk.business.core.home.util;

public interface FlagConstants {
    /**
     * 标示
     */
    int flagOne = 0x00000001;
    /**
     * 标示
     */
    int flagTwo = 0x00000002;
    /**
     * 标示
     */
    int flagFour = 0x00000004;

    /**
     * 标示
     */
    int flagValue1025 = 0x00000401;
}
