package com.didi.sdk.business.api.serving.entry;

/** The way into the page of the order being served, as the old record service hands it out. */
public interface ServingEntry {
}
