/*
 * Input to DriverInfoService.init, which reads the law list from it.
 */
package com.didi.sdk.business.api;

import java.util.List;

/** What the app hands to {@link DriverInfoService#init}. */
public interface DriverInfoServiceInitConfig {

    List<DriverInfoServiceProvider.Law> getLawList();

    boolean isPrivacyProtocolSigned();
}
