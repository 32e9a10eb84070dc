/*
 * Holds the upgrade component's settings as public static fields that any code can assign and read
 * at any time. The nested interfaces are callbacks that the host code implements and stores in the
 * matching fields. Object fields stay null until they are assigned, so readers must expect null.
 */
package com.didichuxing.upgrade.config;

import java.util.Map;

public class UpgradeConfig {
    public static AppInfo appInfo;
    public static TitleProvider titleProvider;
    public static PathProvider pathProvider;
    public static UrlProvider urlProvider;
    public static NameProvider nameProvider;
    public static ExtraProvider extraProvider;
    public static SecretProvider secretProvider;
    public static Map<String, String> extraParams;
    /**
     * Starts as an empty string rather than null, and so does defaultHost.
     */
    public static String defaultText = "";
    public static CodeProvider codeProvider;
    public static TokenProvider tokenProvider;
    public static KeyProvider keyProvider;
    public static com.didichuxing.upgrade.component.InnerConfig innerConfig;
    public static com.didichuxing.upgrade.component.ConfigHolder configHolder;
    public static com.didichuxing.upgrade.component.SharedConfig sharedConfig;
    public static String defaultHost = "";
    /**
     * These defaults stay in force until code assigns new values: a retry count of 2, a scale
     * factor of 0 and debug off.
     */
    public static int retryCount = 2;
    public static double scaleFactor = 0;
    public static boolean debugEnabled = false;

    public interface UrlProvider {
        String getUrl();
    }

    public interface TitleProvider {
        String getTitle();
    }

    /**
     * The only callback with more than one method; every other interface has a single method, so a
     * lambda can implement it.
     */
    public interface AppInfo {
        String getAppId();

        String getAppName();

        int getVersionCode();

        String getAppKey();
    }

    public interface PathProvider {
        String getPath();
    }

    public interface NameProvider {
        String getName();
    }

    public interface ExtraProvider {
        String getExtra();
    }

    public interface SecretProvider {
        String getSecret();
    }

    public interface TokenProvider {
        String getToken();
    }

    public interface KeyProvider {
        String getKey();
    }

    public interface CodeProvider {
        int getCode();
    }

}
