/*
 * Exposes a native bridge module, KFHummerBridgeModule, to scripts running in a HummerContext.
 * SCRIPT defines a JS class KFHummerBridge that extends Base and has only static methods. Each
 * method runs its arguments through transArgs and calls invoke with the name KFHummerBridge,
 * object id 0 and a method name, so calls are addressed to the module rather than to a
 * per-instance object. Only getUserInfo, getSystemInfo, getApolloStringParam and getApollo return
 * the result of invoke to the script; the other methods return nothing. register hands the context
 * both the native module and the script.
 */
package com.didi.hummer;

import com.didi.hummer.context.HummerContext;
import com.lorretro.libdynamic.bridge.KFHummerBridgeModule;

/**
 * Each JS method invokes the native method of the same name, except onOpenWebView, which invokes
 * startWebActivity. Renaming a method on either side means editing the matching string inside
 * SCRIPT.
 */
public class KFHummerBridgeRegister {
    // JS class that forwards its static calls to the native KFHummerBridge module
    public final static String SCRIPT = "var KFHummerBridge = class KFHummerBridge extends Base {\n    constructor(...args) {\n        super('KFHummerBridge', ...args);\n    }\n    static getUserInfo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getUserInfo', ...args);\n    }\n    static getSystemInfo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getSystemInfo', ...args);\n    }\n    static onOpenAddressBook(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onOpenAddressBook', ...args);\n    }\n    static onOpenWebView(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'startWebActivity', ...args);\n    }\n    static onToastShow(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onToastShow', ...args);\n    }\n    static onHandleScheme(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onHandleScheme', ...args);\n    }\n    static getApolloStringParam(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getApolloStringParam', ...args);\n    }\n    static getApollo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getApollo', ...args);\n    }\n    static onShareMiniProgram(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onShareMiniProgram', ...args);\n    }\n    static onShareMoments(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onShareMoments', ...args);\n    }\n    static onTripShare(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onTripShare', ...args);\n    }\n    static onEventTrack(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onEventTrack', ...args);\n    }\n}\n__GLOBAL__.KFHummerBridge = KFHummerBridge;\n";

    /**
     * Call this for each HummerContext whose scripts should reach KFHummerBridge; both
     * registrations go only into the context passed in.
     */
    public static void register(HummerContext context) {
        // Registers the native side of the bridge, to which the JS invoke calls are addressed.
        context.register(new KFHummerBridgeModule());
        // Hands over the script half with the file name lib_dynamic.js; the script then publishes
        // the class as __GLOBAL__.KFHummerBridge.
        context.register(SCRIPT , "lib_dynamic.js");
    }
}
