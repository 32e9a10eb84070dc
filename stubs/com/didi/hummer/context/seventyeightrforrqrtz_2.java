/*
 * Stand-in for the Hummer JS engine's context under its obfuscated name: the two register calls
 * ComponentRegistry makes, carried out by HummerContext.
 */
package com.didi.hummer.context;

public abstract class seventyeightrforrqrtz_2 {

    public abstract void register(Object invoker);

    public abstract void register(String js, String fileName);

    public void seventyeightrforrqrtz(Object invoker) {
        register(invoker);
    }

    public void seventyeightrforrqrtz(String js, String fileName) {
        register(js, fileName);
    }
}
