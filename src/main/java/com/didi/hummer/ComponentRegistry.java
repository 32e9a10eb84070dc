/*
 * Registers native component objects on a HummerContext, together with a JavaScript source whose
 * classes wrap them. register passes one new instance of each of fourteen component classes to the
 * context, then passes SCRIPT. In SCRIPT, property writes and method calls become invoke calls.
 * Each call names its target by a class-name string, then either the instance's objID or 0 for
 * static members, then the method name, then arguments run through transArgs or transSingleArg.
 * The instances here and the classes in SCRIPT are listed in the same order, so each registration
 * is easy to match with its wrapper. The class keeps no state of its own: SCRIPT is a constant and
 * register is static.
 */
package com.didi.hummer;

import com.didi.hummer.context.HummerContext;
import com.didi.hummerx.comp.Apollo;
import com.didi.hummerx.comp.Banner;
import com.didi.hummerx.comp.BottomSheetDialog;
import com.didi.hummerx.comp.Cache;
import com.didi.hummerx.comp.Cleaner;
import com.didi.hummerx.comp.HttpClient;
import com.didi.hummerx.comp.ImagePicker;
import com.didi.hummerx.comp.KopHttpClient;
import com.didi.hummerx.comp.Logger;
import com.didi.hummerx.comp.Omega;
import com.didi.hummerx.comp.Phone;
import com.didi.hummerx.comp.PhotoViewer;
import com.didi.hummerx.comp.UniPay;
import com.didi.hummerx.comp.WheelView;

/**
 * Hummerx 小组件注册类
 */
public class ComponentRegistry {

    /**
     * JavaScript handed to the context at the end of register. Each class passes its own name to
     * super and repeats it as the first argument of every invoke. That string literal, not the JS
     * class name, picks the target, so the two must be changed together. Static methods pass 0 in
     * place of this.objID. Setters store the raw value in an underscore field before
     * transSingleArg runs, so a getter returns what was last assigned, not a converted value or
     * one read back through invoke. Only Cache.getDiskCacheSize and the two Apollo methods return
     * the invoke result; every other method discards it. PhotoViewer.setClickListener forwards
     * under the name setClickEvent, so its JS and invoked names differ. Every class is also
     * assigned to __GLOBAL__ under its own name.
     */
    public static final String SCRIPT = "var ImagePicker = class ImagePicker extends Base {\n    constructor(...args) {\n        super('ImagePicker', ...args);\n    }\n    set maxSize(arg) {\n        this._maxSize = arg;\n        arg = transSingleArg(arg);\n        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n    }\n    get maxSize() {\n        return this._maxSize;\n    }\n    pickImage(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n    }\n    takePhoto(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n    }\n}\n__GLOBAL__.ImagePicker = ImagePicker;\nvar Phone = class Phone extends Base {\n    constructor(...args) {\n        super('Phone', ...args);\n    }\n    call(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Phone', this.objID, 'call', ...args);\n    }\n}\n__GLOBAL__.Phone = Phone;\nvar Cache = class Cache extends Base {\n    constructor(...args) {\n        super('Cache', ...args);\n    }\n    static getDiskCacheSize(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n    }\n    static cleanDiskCache(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Cache', 0, 'cleanDiskCache', ...args);\n    }\n}\n__GLOBAL__.Cache = Cache;\nvar UniPay = class UniPay extends Base {\n    constructor(...args) {\n        super('UniPay', ...args);\n    }\n    openUniPay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'openUniPay', ...args);\n    }\n    openUniPrepay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n    }\n    closePay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'closePay', ...args);\n    }\n    closePrePay(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('UniPay', this.objID, 'closePrePay', ...args);\n    }\n}\n__GLOBAL__.UniPay = UniPay;\nvar KopHttpClient = class KopHttpClient extends Base {\n    constructor(...args) {\n        super('KopHttpClient', ...args);\n    }\n    static post(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KopHttpClient', 0, 'post', ...args);\n    }\n    static download(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KopHttpClient', 0, 'download', ...args);\n    }\n    static upload(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KopHttpClient', 0, 'upload', ...args);\n    }\n}\n__GLOBAL__.KopHttpClient = KopHttpClient;\nvar WheelView = class WheelView extends Base {\n    constructor(...args) {\n        super('WheelView', ...args);\n    }\n    set data(arg) {\n        this._data = arg;\n        arg = transSingleArg(arg);\n        invoke('WheelView', this.objID, 'setData', arg);\n    }\n    get data() {\n        return this._data;\n    }\n    set selectedPosition(arg) {\n        this._selectedPosition = arg;\n        arg = transSingleArg(arg);\n        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n    }\n    get selectedPosition() {\n        return this._selectedPosition;\n    }\n    setOnItemSelectedListener(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n    }\n}\n__GLOBAL__.WheelView = WheelView;\nvar Logger = class Logger extends Base {\n    constructor(...args) {\n        super('Logger', ...args);\n    }\n    static log(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Logger', 0, 'log', ...args);\n    }\n}\n__GLOBAL__.Logger = Logger;\nvar PhotoViewer = class PhotoViewer extends Base {\n    constructor(...args) {\n        super('PhotoViewer', ...args);\n    }\n    set src(arg) {\n        this._src = arg;\n        arg = transSingleArg(arg);\n        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n    }\n    get src() {\n        return this._src;\n    }\n    show(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('PhotoViewer', this.objID, 'show', ...args);\n    }\n    hide(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('PhotoViewer', this.objID, 'hide', ...args);\n    }\n    setClickListener(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n    }\n}\n__GLOBAL__.PhotoViewer = PhotoViewer;\nvar Banner = class Banner extends Base {\n    constructor(...args) {\n        super('Banner', ...args);\n    }\n    set data(arg) {\n        this._data = arg;\n        arg = transSingleArg(arg);\n        invoke('Banner', this.objID, 'setData', arg);\n    }\n    get data() {\n        return this._data;\n    }\n    setCurrentItem(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n    }\n    onPageChange(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onPageChange', ...args);\n    }\n    onPageScroll(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onPageScroll', ...args);\n    }\n    onPageScrollStateChange(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n    }\n    onItemClick(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onItemClick', ...args);\n    }\n    onItemView(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Banner', this.objID, 'onItemView', ...args);\n    }\n}\n__GLOBAL__.Banner = Banner;\nvar BottomSheetDialog = class BottomSheetDialog extends Base {\n    constructor(...args) {\n        super('BottomSheetDialog', ...args);\n    }\n    set contentView(arg) {\n        this._contentView = arg;\n        arg = transSingleArg(arg);\n        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n    }\n    get contentView() {\n        return this._contentView;\n    }\n    setContentHeight(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n    }\n    show(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n    }\n    dismiss(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n    }\n}\n__GLOBAL__.BottomSheetDialog = BottomSheetDialog;\nvar Omega = class Omega extends Base {\n    constructor(...args) {\n        super('Omega', ...args);\n    }\n    static trackEvent(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Omega', 0, 'trackEvent', ...args);\n    }\n    static trackError(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Omega', 0, 'trackError', ...args);\n    }\n}\n__GLOBAL__.Omega = Omega;\nvar Apollo = class Apollo extends Base {\n    constructor(...args) {\n        super('Apollo', ...args);\n    }\n    static isApolloAllowed(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n    }\n    static readApolloParam(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('Apollo', 0, 'readApolloParam', ...args);\n    }\n}\n__GLOBAL__.Apollo = Apollo;\nvar Cleaner = class Cleaner extends Base {\n    constructor(...args) {\n        super('Cleaner', ...args);\n    }\n    static cleanAllAppData(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n    }\n}\n__GLOBAL__.Cleaner = Cleaner;\nvar HttpClient = class HttpClient extends Base {\n    constructor(...args) {\n        super('HttpClient', ...args);\n    }\n    static get(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'get', ...args);\n    }\n    static post(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'post', ...args);\n    }\n    static download(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'download', ...args);\n    }\n    static upload(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('HttpClient', 0, 'upload', ...args);\n    }\n}\n__GLOBAL__.HttpClient = HttpClient;\n";

    /**
     * Passes fourteen new instances to context.register, then the script with its name. Each call
     * builds a fresh instance, so calling register twice on one context hands over a second,
     * separate set.
     */
    public static void register(HummerContext context) {
        // The JS ImagePicker is used per instance. Writing maxSize sends setMaxSize, and pickImage
        // and takePhoto forward under their own names. All three pass this.objID rather than 0.
        context.register(new ImagePicker());
        // Phone exposes a single instance method, call. It forwards all its arguments after
        // transArgs and ignores whatever invoke gives back.
        context.register(new Phone());
        // Cache has only static JS methods, so both reach invoke with object ID 0.
        // getDiskCacheSize hands its result back to the caller, while cleanDiskCache evaluates to
        // undefined in JS.
        context.register(new Cache());
        // UniPay forwards four instance methods under their own names: openUniPay, openUniPrepay,
        // closePay and closePrePay. The invoked strings keep the casing as written, so closePrePay
        // has a capital P where openUniPrepay does not.
        context.register(new UniPay());
        // KopHttpClient's static post, download and upload use the same method names as
        // HttpClient's. Only the first invoke argument, 'KopHttpClient' or 'HttpClient', tells the
        // two apart, and neither class returns a value to JS.
        context.register(new KopHttpClient());
        // WheelView has two properties: data sends setData and selectedPosition sends
        // setSelectedPosition, each with one converted argument. setOnItemSelectedListener
        // forwards its arguments, so a function passed there goes through transArgs like any other
        // value.
        context.register(new WheelView());
        // Logger.log is static and sends object ID 0. JS code therefore calls Logger.log on the
        // class itself, without constructing a Logger first.
        context.register(new Logger());
        // PhotoViewer's src setter sends setSrc, and show and hide forward by name. PhotoViewer
        // shares the name show with BottomSheetDialog, so only the class-name string in invoke
        // keeps the two calls apart.
        context.register(new PhotoViewer());
        // Banner has one property, data, forwarded as setData just like WheelView's. Its six
        // methods, setCurrentItem plus onPageChange, onPageScroll, onPageScrollStateChange,
        // onItemClick and onItemView, forward under their own names with this.objID.
        context.register(new Banner());
        // BottomSheetDialog takes its content through the contentView setter, which sends
        // setContentView with a single converted argument. Its height goes through
        // setContentHeight, which forwards all its arguments. show and dismiss forward by name
        // with this.objID.
        context.register(new BottomSheetDialog());
        // Omega's trackEvent and trackError are static, send object ID 0 and discard the invoke
        // result, so JS callers get undefined from both.
        context.register(new Omega());
        // Apollo defines no instance members beyond its constructor. Both of its statics pass 0,
        // and whatever invoke yields becomes the value the JS caller receives.
        context.register(new Apollo());
        // Cleaner exposes one static method, cleanAllAppData, sent with object ID 0. Its JS
        // wrapper returns nothing.
        context.register(new Cleaner());
        // HttpClient is also the last class declared in SCRIPT. Besides the post, download and
        // upload it shares with KopHttpClient, it adds get, and all four are static with object ID
        // 0.
        context.register(new HttpClient());

        // Comes after all the instances. The script's top level only declares classes and assigns
        // them to __GLOBAL__; it makes no invoke call of its own.
        context.register(SCRIPT, "hummerx.js");
    }
}
