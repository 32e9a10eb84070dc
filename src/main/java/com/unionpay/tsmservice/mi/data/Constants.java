/*
 * Holds shared string keys, flag and status strings, version strings and integer codes as public
 * static final fields, plus one UTF-8 Charset. The class has no behaviour and cannot be
 * instantiated. Every String and int field here is initialized from a literal, so each is a
 * compile-time constant: javac copies its value into every class that reads it, and those classes
 * keep the old value until they are recompiled. Several fields under different names hold
 * identical values, so comparing or keying by either one gives the same result.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Members are reached only through the class name; the sole constructor is private, so no other
 * class can create an instance or extend it.
 */
public class Constants
{

    /**
     * Most String fields from here on hold their own field name as their value, but where the two
     * differ, the value is what matters to anything matching on it. Java string matching is
     * case-sensitive, so the exact capitalization of each value must be kept.
     */
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String startX = "startX";
    public static final String startY = "startY";
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String numSize = "numSize";
    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";
    public static final String enableOKBtn = "enableOKBtn";
    public static final String doneRight = "doneRight";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";
    public static final String titleDrawablePadding = "titleDrawablePadding";
    public static final String titleColor = "titleColor";
    public static final String titleSize = "titleSize";
    public static final String numberKeyColor = "numberKeyColor";
    public static final String titleFont = "titleFont";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    public static final String titleBgBitmap = "titleBgBitmap";
    public static final String titleIconBitmap = "titleIconBitmap";
    public static final String titleDropBitmap = "titleDropBitmap";
    public static final String doneForeBitmap = "doneForeBitmap";
    public static final String doneBgBitmap = "doneBgBitmap";
    public static final String delForeBitmap = "delForeBitmap";
    /**
     * These keys are plain identifiers, and the field itself carries no data. Renaming a field is
     * harmless to its callers, but editing its string value changes what any lookup or comparison
     * using it matches.
     */
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    public static final String quota = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";
    public static final String website = "website";
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    public static final String getCardInfoChannels = "getCardInfoChannels";
    public static final String delBgBitmap = "delBgBitmap";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String titleBgColor = "titleBgColor";
    public static final String doneBgColor = "doneBgColor";
    public static final String delBgColor = "delBgColor";
    public static final String numBgColor = "numBgColor";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String titleBgNinePatch = "titleBgNinePatch";
    public static final String seId = "seId";
    /**
     * The leading underscore is part of each suffix, so code joining a suffix onto another string
     * needs no separator of its own. For example, "abc" + cardListStatusSuffix yields
     * "abc_cardListStatus".
     */
    public static final String cardListStatusSuffix = "_cardListStatus";
    public static final String cardListStatusNewSuffix = "_cardListStatusNew";
    public static final String encryptData = "encryptData";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final String issuerName = "issuerName";
    /**
     * Like the suffixes above, this value carries its own leading underscore.
     */
    public static final String keyboardTag = "_keyboard";
    /**
     * These flags are two-character strings, not numbers: "01".equals(x) matches only the exact
     * text, and a value such as "1" or the int 1 does not match.
     */
    public static final String flagOn = "01";
    public static final String flagOff = "00";
    public static final String interfaceId = "interfaceId";
    public static final String transId = "transId";
    public static final String transType = "transType";
    public static final String transDate = "transDate";
    public static final String amount = "amount";
    public static final String orderNo = "orderNo";
    public static final String messageId = "messageId";
    public static final String messageDate = "messageDate";
    public static final String expirationDate = "expirationDate";
    public static final String messagePriority = "messagePriority";
    public static final String windowSize = "windowSize";
    public static final String content = "content";
    public static final String token = "token";
    public static final String queryId = "queryId";
    public static final String label = "label";
    public static final String value = "value";
    public static final String available = "available";
    /**
     * These two values use underscores ("rel_value", "discount_value") and so differ from their
     * camel-case field names.
     */
    public static final String relValue = "rel_value";
    public static final String discountValue = "discount_value";
    public static final String promotionId = "promotionId";
    public static final String params = "params";
    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String userName = "userName";
    /**
     * Holds the same text, "merchantId", as merchantId further down, so the two fields are
     * interchangeable wherever they are compared or used as keys.
     */
    public static final String merchantIdSecond = "merchantId";
    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    public static final String merchantId = "merchantId";
    public static final String orderAmount = "orderAmount";
    public static final String discountAmount = "discountAmount";
    public static final String payAmount = "payAmount";
    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String currencyCode = "currencyCode";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";
    public static final String secretKey = "secretKey";
    public static final String extraInfo = "extraInfo";
    public static final String supportCardAttr = "supportCardAttr";
    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String cardInfo = "cardInfo";
    public static final String isStartInForeground = "isStartInForeground";
    public static final String callback = "callback";
    /**
     * Bare integer constants such as this one are inlined at compile time like the strings. A
     * change here reaches a reading class only after that class is recompiled.
     */
    public static final int code20 = 20;
    /**
     * The labels are case-sensitive: "OK".equals("ok") is false.
     */
    public static final String okLabel = "OK";
    public static final String delLabel = "Del";
    /**
     * typeNone through typeThree are the consecutive values 0, 1, 2 and 3.
     */
    public static final int typeNone = 0;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    /**
     * Equal to flagOn, since both hold "01".
     */
    public static final String flagOnAlt = "01";
    public static final int stateZero = 0;
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    /**
     * The suffix includes the dot, so "x.jar".endsWith(jarSuffix) is true and
     * "xjar".endsWith(jarSuffix) is false.
     */
    public static final String jarSuffix = ".jar";
    public static final String brandName = "Xiaomi";
    /**
     * code2000, code2001 and code2002 are consecutive values.
     */
    public static final int code2000 = 2000;
    public static final int code2001 = 2001;
    public static final int code2002 = 2002;
    /**
     * codeMinusOneAlt and codeMinusOneSecond below also equal -1. Two of these fields therefore
     * cannot both appear as case labels of one switch, because Java rejects duplicate case
     * constants.
     */
    public static final int codeMinusOne = -1;
    public static final String startActivityAction = "startActivity";
    public static final int actionOne = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";
    /**
     * Each version segment is zero-padded to two digits, so String.compareTo orders these versions
     * the same way a numeric comparison would. For example, "01.00.19" sorts before "01.00.31"
     * because the first differing character is '1' versus '3' at index 6. This holds only while
     * every segment keeps exactly two digits.
     */
    public static final String version010002 = "01.00.02";
    public static final String version010019 = "01.00.19";
    public static final String version010031 = "01.00.31";
    public static final String version010038 = "01.00.38";
    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";
    public static final String actionType = "actionType";
    /**
     * modeZero, modeOne and modeTwo are ints 0, 1 and 2, distinct from the string forms just
     * below.
     */
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    /**
     * These are strings, so they match String.valueOf(0) or String.valueOf(1) but not the ints
     * themselves. zeroStringAlt and oneStringAlt hold the same text as zeroString and oneString.
     */
    public static final String zeroString = "0";
    public static final String oneString = "1";
    public static final String oneStringAlt = "1";
    public static final String zeroStringAlt = "0";
    /**
     * The trailing underscore belongs to the prefix, so appending a name directly gives, for
     * example, "passwordKeyBoard_abc".
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
    public static final int code1000 = 1000;
    public static final int code1001 = 1001;
    public static final int code245 = 245;
    /**
     * count3 and count3Alt both hold 3.
     */
    public static final int count3 = 3;
    public static final int count12 = 12;
    public static final int count6 = 6;
    public static final int count3Alt = 3;
    public static final int count10 = 10;
    public static final String callbackFlag = "callbackFlag";
    public static final String allZeros = "0000000000000000000000";
    public static final String miuiPackageName = "com.miui.tsmclient";
    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";
    /**
     * This version keeps the same two-digit segment form, so "01.00.40" still sorts after
     * "01.00.38" under String.compareTo.
     */
    public static final String version010040 = "01.00.40";
    public static final int code47 = 47;
    /**
     * These status strings each hold their own field name as their value, so matching on them is
     * an exact, case-sensitive comparison against that text.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";
    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";
    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";
    public static final String setupComplete = "setupComplete";
    public static final String setupInComplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";
    /**
     * code1Alt and code2Alt hold 1 and 2, the same values as several other fields here, such as
     * num1, num2 and code1Alt2.
     */
    public static final int code1Alt = 1;
    public static final int code2Alt = 2;
    public static final int num0 = 0;
    public static final int num1 = 1;
    public static final int num2 = 2;
    public static final int num3 = 3;
    public static final int num4 = 4;
    /**
     * Both type values are upper case, so "credit".equals(creditType) is false. Normalize case
     * before comparing if input may vary.
     */
    public static final String creditType = "CREDIT";
    public static final String debitType = "DEBIT";
    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String info = "info";
    public static final String signature = "signature";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final String title = "title";
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String verifyStatus = "verifyStatus";
    /**
     * The negative codes in this area (-1 through -8) sit alongside positive ones. Several share a
     * value with fields elsewhere in the class, such as code1000Alt with code1000.
     */
    public static final int codeMinus4 = -4;
    /**
     * code1000Alt, and code1000Second further down, duplicate code1000, so the
     * duplicate-case-label limit noted for -1 applies here as well.
     */
    public static final int code1000Alt = 1000;
    public static final int codeMinusOneAlt = -1;
    public static final int code11 = 11;
    public static final String errorDesc = "errorDesc";
    public static final String result = "result";
    public static final int codeMinusOneSecond = -1;
    public static final int code1002 = 1002;
    public static final String verifyMsg = "verifyMsg";
    public static final int code111 = 111;
    public static final int codeMinus5 = -5;
    public static final int codeMinus2 = -2;
    /**
     * Same text, "interfaceId", as the interfaceId field near the top of the class.
     */
    public static final String interfaceIdAlt = "interfaceId";
    public static final int code1001Alt = 1001;
    public static final int code10Alt = 10;
    public static final String hostPackageName = "hostPackageName";
    public static final String phoneNumber = "phoneNumber";
    public static final int code13 = 13;
    public static final int codeZeroAlt = 0;
    public static final int codeMinus6 = -6;
    public static final int code5 = 5;
    public static final int code19 = 19;
    public static final int code8 = 8;
    public static final int code18 = 18;
    public static final String errorCode = "errorCode";
    /**
     * Same text, "phoneNumber", as the phoneNumber field above.
     */
    public static final String phoneNumberAlt = "phoneNumber";
    public static final int code6 = 6;
    public static final String srcPackageName = "srcPackageName";
    public static final int code7 = 7;
    public static final int code0 = 0;
    public static final int code1004 = 1004;
    public static final int code3Alt = 3;
    public static final int code17 = 17;
    public static final int code15 = 15;
    public static final int codeMinus7 = -7;
    public static final int code14 = 14;
    public static final String hostHash = "hostHash";
    public static final int code1Alt2 = 1;
    public static final int code1003 = 1003;
    public static final int code4 = 4;
    public static final int code2 = 2;
    public static final int codeMinus3 = -3;
    public static final int code12Alt = 12;
    /**
     * Same text, "result", as the result field above.
     */
    public static final String resultAlt = "result";
    public static final int codeMinus8 = -8;
    public static final int code16 = 16;
    public static final int code9 = 9;
    public static final int code1000Second = 1000;
    /**
     * The padding keys continue the layout group that starts with outPaddingLeft.
     */
    public static final String outPaddingBottom = "outPaddingBottom";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    public static final String innerPaddingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnWidth = "confirmBtnWidth";
    /**
     * This is the only field that is not a compile-time constant: Charset.forName runs when the
     * class is initialized, and reading this field triggers that initialization. The lookup name
     * is matched case-insensitively, and UTF-8 must be supported by every Java platform, so the
     * call does not throw here.
     */
    public static final Charset charsetUtf8 = Charset.forName("utf-8");


    /**
     * Being private and empty, this constructor stops instantiation and subclassing from any other
     * class.
     */
    private Constants()
    {
    }

}
