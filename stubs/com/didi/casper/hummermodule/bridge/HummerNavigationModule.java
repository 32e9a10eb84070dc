/*
 * Stand-in for Casper's Hummer navigation module, a part of the host engine: it navigates nowhere.
 * It is registered under the JS name CAHummerNavigationModule.
 */
package com.didi.casper.hummermodule.bridge;

import com.didi.hummer.annotation.Component;

@Component("CAHummerNavigationModule")
public class HummerNavigationModule {
}
