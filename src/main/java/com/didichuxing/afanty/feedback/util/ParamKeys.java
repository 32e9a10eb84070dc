/*
 * Gathers string constants in one place. Most are the short keys under which device, app, user,
 * order and request fields are named. The rest are a charset name, the "omegasdk" tag that
 * OmegaLog passes to every Log.i and Log.e call, and a file provider suffix. Each constant's
 * value, not its name, is the actual key string, and most values are abbreviations of a few
 * letters.
 */
package com.didichuxing.afanty.feedback.util;

/**
 * omega相关key
 */

public class ParamKeys {
    /**
     * Standard charset name, kept as a plain String rather than a Charset object.
     */
    public final static String CHARSET = "UTF-8";

    /*
    网络环境
     */
    public final static String NETWORK = "nt";
    /*
     处理系统
     */
    public final static String OS = "ot";
    /*
    平台
     */
    public final static String PLATFORM = "pt";
    /*
    uid
     */
    public final static String UID = "uid";
    /*
      城市 id
     */
    public final static String CITY_ID = "cityId";
    /*
    业务线
     */
    public final static String BUSINESS_ID = "businessId";
    /*
      内容
     */
    public final static String BODY = "b";
    /*
    app_name
     */
    public final static String APP_NAME = "an";
    /*
    版本
     */
    public final static String APP_VERSION = "av";
    /*
    huiduid
     */
    public final static String HUIDUID = "huiduid";
    /*
    系统版本
     */
    public final static String OS_VERSION = "ov";
    public final static String SYSTEM_INFO = "si";
    /*
      sim卡信息  
     */
    public final static String SMI = "smi";
    /*
    机型
     */
    public final static String MODEL = "mi";
    /*
    分辨率
     */
    public final static String SCREEN_SIZE = "ss";
    /*
    当前语言
     */
    public final static String LANG = "lang";
    /*
    渠道 code
     */
    public final static String PHONE_CHANNEL_CODE = "pcc";
    /*
    版本名
     */
    public final static String APP_VERSION_NAME = "avn";
    /*
    os 版本名
     */
    public final static String OS_VERSION_NAME = "ovn";
    public final static String CCC = "ccc";

    /*
     内存
     */
    public final static String MEMORY = "m";
    /*
    请求 id
     */
    public final static String REQUEST_ID = "rid";
    /*
    msg id
     */
    public final static String MSG_ID = "msgid";
    /*
    seq
     */
    public final static String SEQ = "seq";
    /*
      nav id
     */
    public final static String NAV = "nav";
    /*
      订单id
     */
    public final static String ORDER_ID = "oid";
    public final static String CARRIER = "carrier";
    /*
      tag
     */
    public final static String TAG = "omegasdk";
    /*
    feedback_seq ，反馈序号
     */
    public final static String FEEDBACK_SEQ = "f_seq";

    /**
     * These keys use full words rather than the short abbreviations above.
     */
    public final static String SCREENSHOTS = "screenshots";
    public final static String CUSTOM_INFO = "custom_info";
    public final static String LOGCAT = "logcat";
    public final static String IMSI = "imsi";
    /**
     * Holds the same "oid" value as ORDER_ID, so both constants name the same key.
     */
    public final static String ORDER_ID_2 = "oid";
    public final static String IS_DEBUG = "isDebug";

    /**
     * Begins with a dot, so it reads as the tail of a longer dotted name rather than as a name by
     * itself.
     */
    public final static String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
}
