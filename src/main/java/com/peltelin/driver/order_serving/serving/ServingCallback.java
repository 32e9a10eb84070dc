package com.peltelin.driver.order_serving.serving;

/** The serving page, as its view controllers are given it in onCreate. */
public interface ServingCallback {
}
