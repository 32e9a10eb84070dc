/*
 * Collects shared string keys for bundles, intents and config lookups, action names, numeric codes
 * and service URLs. As interface fields they are all implicitly public static final; the literal
 * ones are compile-time constants copied into calling classes, so changing one means rebuilding
 * those classes. The URL fields built through ApiUrls.buildUrl are computed once, when the
 * interface is first initialized, and keep that value for the rest of the process.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.ApiUrls;

public interface ConfigConstants {
    /**
     * TTS的参数
     */
    String ttsParam = "params_tts";

    /**
     * 订单类型的参数
     */
    String orderTypeParam = "params_order_type";

    int codeThree = 3;

    String emptyString = "";

    int code258 = 258;

    int code313 = 313;

    int code283 = 283;

    int code312 = 312;

    int code280 = 280;

    int code276 = 276;

    int code450 = 450;

    int code260 = 260;

    /**
     * 返回时使用的参数
     */
    String goBackParam = "params_go_back";

    int codeOne = 1;

    /**
     *  测试环境的认证地址
     */
    String passportQaLoginUrl = "http://passport.qatest.ridegroup.example:80/passport/login/";
    /**
     * 预发环境的认证地址
     */
    String passportLoginUrl = "https://prepassport.rideservice.example/passport/login/";

    String passportUrlKey = "passport_url";

    int code25443 = 25443;


    /**
     * 新订单的参数
     */
    String newOrderParam = "params_new_order";

    String runningOrderResultAction = "action_running_order_result";

    int codeMinusOne = -1;

    String goPickNewOrderParam = "params_gopick_new_order";

    int codeTen = 10;

    /**
     * 结束计费返回的参数
     */
    String endChargeResponseParam = "params_end_charge_response";

    String runningOrderResultParam = "param_running_order_result";

    String collectInfoParam = "param_collect_info";

    String payTypeTextParam = "params_pay_type_txt";

    int codeOneHundred = 100;

    String extraPhoneKey = "extra_phone";

    /**
     * Base Url
     */
    String apiUrlKey = "api_url";

    String servStandardUrlKey = "serv_standard_url";

    /**
     * ApiV2Url
     */
    String apiV2UrlKey = "api_v2_url";

    String feeDetailUrlKey = "fee_detail_url";

    String fromLatParam = "params_from_lat";

    String fromLngParam = "params_from_lng";


    String poiParam = "params_poi";

    String sceneParam = "params_scene";

    String apiV2OtherUrlKey = "api_v2_other_url";

    String oidParam = "params_oid";

    String oidsParam = "params_oids";

    String msgParam = "params_msg";

    /**
     * Upper-case, unlike the other action names, so any match must use this exact case.
     */
    String getPaymentAction = "ACTION_GET_PAYMENT";

    String pullTypeParam = "pull_type";

    String payStatusParam = "params_pay_status";

    String msgPay = "msg_pay";

    String msgActionAnnounce = "msg_action_announce";

    String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";

    String pushIpKey = "push_ip";

    String pushPortKey = "push_port";

    String pushTokenKey = "push_token";

    String showDialogCard = "show_dialog_card";

    int zeroValue = 0;

    int valueOne = 1;

    /**
     * Held as a bare host, unlike the following fields, which go through ApiUrls.buildUrl.
     */
    String dpushHost = "dpush.platform.example";


    /**
     * epassport
     */
    String epassportHost = ApiUrls.getInstance().buildUrl("epassport.platform.example");

    /**
     * Evaluated during interface initialization, so a later change inside ApiUrls does not reach
     * this string.
     */
    String driverApiUrl = ApiUrls.getInstance().buildUrl("api.platform.example/biz-api/v1/driver/");

    String hermesApiUrl = ApiUrls.getInstance().buildUrl("api.platform.example/biz-api/v1/hermes/");

    String apiV1Url = ApiUrls.getInstance().buildUrl("api.platform.example/biz-api/v1/");

    String apiV2OtherUrl = ApiUrls.getInstance().buildUrl("api.platform.example/biz-api/v2/other/");

    String payHost = ApiUrls.getInstance().buildUrl("pay.platform.example");


    /**
     * File name only; no directory is attached here.
     */
    String devConfigFileName = "udache_dev.txt";
    String serverIpAddress = "203.0.113.3";
}
