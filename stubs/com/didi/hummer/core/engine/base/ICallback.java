/*
 * Stand-in for the Hummer JS engine's callback: a JS function handed to a native method.
 */
package com.didi.hummer.core.engine.base;

public interface ICallback {
    Object call(Object... params);
}
