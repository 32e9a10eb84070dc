/*
 * Stand-in for the Mait bundle SDK's bundle config: its version, whether it is mandatory, and its
 * modules, each with an id and a version.
 */
package com.didi.mait.sdk.bean;

import java.util.List;

public class BundleConfig {

    public String version;
    public int isMandatory;
    public List<Module> modules;

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory + ", modules=" + modules + "}";
    }

    public static class Module {
        public long id;
        public String version;

        @Override
        public String toString() {
            return id + ":" + version;
        }
    }
}
