/*
 * The Priority annotation is kept only in source, so reflection cannot read it at run time.
 */
package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How urgent a piece of sound is to play. */
public interface AudioPriority {

    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }
}
