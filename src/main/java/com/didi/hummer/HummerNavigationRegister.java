/*
 * Exposes a native navigation module to scripts running in a HummerContext. SCRIPT defines a JS
 * class CAHummerNavigationModule that extends Base and publishes it on __GLOBAL__. Each of its
 * instance methods runs its arguments through transArgs and calls invoke with the module name,
 * that instance's objID and the method name, so every call is addressed to the object behind that
 * JS instance. register is the single entry point: it hands the context both the native
 * HummerNavigationModule and the script text.
 */
package com.didi.hummer;

import com.didi.casper.hummermodule.bridge.HummerNavigationModule;
import com.didi.hummer.context.HummerContext;

/**
 * Holds no state; callers use only the static SCRIPT string and register.
 */
public class HummerNavigationRegister {
    // JS class that forwards its instance calls to the native CAHummerNavigationModule
    public final static String SCRIPT = "var CAHummerNavigationModule = class CAHummerNavigationModule extends Base {\n    constructor(...args) {\n        super('CAHummerNavigationModule', ...args);\n    }\n    push(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'push', ...args);\n    }\n    pop(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'pop', ...args);\n    }\n    popToRoot(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'popToRoot', ...args);\n    }\n    setResultData(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setResultData', ...args);\n    }\n    setTitle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setTitle', ...args);\n    }\n    setNavigationBarHidden(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setNavigationBarHidden', ...args);\n    }\n    setSeparatorSingleLineHidden(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setSeparatorSingleLineHidden', ...args);\n    }\n    setNavigationBarBackgroundColor(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setNavigationBarBackgroundColor', ...args);\n    }\n    setBackButton(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setBackButton', ...args);\n    }\n    fetchRootPageInfo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'fetchRootPageInfo', ...args);\n    }\n    setStatusBarStyle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setStatusBarStyle', ...args);\n    }\n}\n__GLOBAL__.CAHummerNavigationModule = CAHummerNavigationModule;\n";

    /**
     * Call this for each HummerContext whose scripts should reach the navigation API, since both
     * registrations go only into the context passed in.
     */
    public static void register(HummerContext context) {
        // None of the JS methods return the result of invoke, so a script gets no return value
        // from calls such as push, pop or fetchRootPageInfo.
        context.register(new HummerNavigationModule());
        // Hands over the script text together with the file name HummerModule.js, under which the
        // context receives it.
        context.register(SCRIPT , "HummerModule.js");
    }
}
