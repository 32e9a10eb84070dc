/*
 * Turns lightly marked-up strings into Android HTML text, where a {…} span marks the highlighted
 * part. The converters check isEmptyText first and hand empty input back unchanged; otherwise they
 * rewrite braces and newlines into HTML tags and, for the CharSequence variants, parse the result
 * with Html.fromHtml. Colors come from the caller or from ApiConfig's highlight color, passed
 * through normalizeHexColor so an alpha color is cut to six digits and a bad length falls back to
 * DefaultColorUtils.defaultColor. Small string, list and resource helpers sit alongside.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiConfig;
import com.didi.sdk.business.api.ApiLogger;

import java.util.List;

/**
 * 文本转html
 */
public final class HtmlTextUtils {

    private final static String openBrace = "{";

    private final static String closeBrace = "}";

    private final static String boldOpen = "<b>" ;

    private final static String boldClose = "</b>";

    private final static String smallCloseBoldOpen = "</small></small></small><b>";

    private final static String boldCloseSmallOpen = "</b><small><small><small>";

    private HtmlTextUtils() {

    }

    /**
     * 判断文本是否为空
     *
     * @param text
     * @return
     */
    public static boolean isEmptyText(String text) {
        // Whitespace-only text and the literal string "null" also count as empty, so the
        // converters return such text untouched.
        return text == null || text.trim().length() <= 0 || "null".equals(text);
    }

    /**
     * 根据资源ID得到文本.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * 根据资源ID得到文本.
     */
    public static String getString(Context context, int resId,
                                   Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * 2个字符串对比.相同返回true.不同返回false
     */
    public static boolean isEqual(String initTag, String beInitTag) {

        // Reference check first, so two nulls or the same instance compare equal without calling
        // equals.
        if (initTag == beInitTag) {
            return true;
        }

        if (null != initTag) {
            return initTag.equals(beInitTag);
        } else {
            // Reached only when initTag is null and beInitTag is not, so this always returns
            // false.
            return beInitTag.equals(initTag);
        }
    }

    /**
     * <p>文字转带颜色的html文本</p>
     * <p>"{一}"转为"<font color='#ff9900'>一</font>"</p>
     *
     * @param text
     * @return
     */
    public static String toColoredText(String text) {
        if (!isEmptyText(text)) {
            String hexColor = ApiConfig.getInstance().getHighlightColor(); // e.g. #ff9900
            hexColor = normalizeHexColor(hexColor); // hex color
            // Each brace is replaced on its own, with no pairing check; with #ff9900, "a{b}\nc"
            // becomes "a<font color='#ff9900'>b</font><br>c". The result is HTML source as a
            // String, not parsed.
            text = text.replace(openBrace, "<font color='".concat(hexColor).concat("'>"))
                    .replace(closeBrace, "</font>")
                    .replace("\n", "<br>");
        }
        return text;
    }

    /**
     * Same rewrite as toColoredText, but with a caller-supplied color used exactly as given.
     */
    private static String applyColorTags(String text, String hexColor) {
        if (!isEmptyText(text)) {
            text = text.replace(openBrace, "<font color='".concat(hexColor).concat("'>"))
                    .replace(closeBrace, "</font>")
                    .replace("\n", "<br>");
        }
        return text;
    }

    /**
     * Like applyColorTags but also wraps each braced span in strong, closing font before strong so
     * the tags nest.
     */
    private static String applyStrongColorTags(String text, String hexColor) {
        if (!isEmptyText(text)) {
            text = text.replace(openBrace,
                    "<strong>".concat("<font color='".concat(hexColor).concat("'>")))
                    .replace(closeBrace, "</font></strong>")
                    .replace("\n", "<br>");
        }
        return text;
    }

    /**
     * 文字转Spanned, hexColor filter
     *
     * @param text
     * @param hexColor e.g. #ff9900.
     * @return
     */
    public static CharSequence toHtmlSpanned(String text, String hexColor, boolean applyBold) {
        // Empty text skips parsing and is returned as is, possibly null; otherwise whichever
        // branch runs, the rewritten string goes through Html.fromHtml.
        if (!isEmptyText(text)) {
            if (applyBold) {
                text = applyStrongColorTags(text, hexColor);
                return Html.fromHtml(text);
            } else {
                text = applyColorTags(text, hexColor);
            }
            return Html.fromHtml(text);
        }
        return text;
    }

    /**
     * 文字转Spanned, hexColor filter
     *
     * @param text
     * @param hexColor e.g. #ff9900.
     * @return
     */
    public static CharSequence toHtmlSpanned(String text, String hexColor) {
        // The color is not normalized on this path, unlike the overloads that read it from
        // ApiConfig.
        return toHtmlSpanned(text, hexColor, false);
    }

    /**
     * 文字转Spanned, 颜色取自配置, 不合法时为: #46648C
     *
     * @param text
     * @return
     */
    public static CharSequence toDefaultColoredText(String text) {
        // The configured color is normalized even when text turns out empty.
        return toHtmlSpanned(text, normalizeHexColor(ApiConfig.getInstance().getHighlightColor()));
    }

    /**
     * 文字转Spanned, 颜色取自配置, 不合法时为: #46648C
     *
     * @param text
     * @param applyBold
     * @return
     */
    public static CharSequence toHtmlSpanned(String text, boolean applyBold) {
        return toHtmlSpanned(text, normalizeHexColor(ApiConfig.getInstance().getHighlightColor()), applyBold);
    }

    /**
     * 修正颜色的十六进制值为normal状态
     *
     * @param hexColor 十六进制值
     * @return hexColor
     */
    private static String normalizeHexColor(String hexColor) {
        // 颜色值可以是 #ff9900 或 #ffff9900 两种格式. 后者的前两位是透明度,因此要去掉
        if (hexColor.length() > 9 || hexColor.length() < 7) {
            // Lengths outside 7 to 9 are logged and replaced by the default color.
            ApiLogger.getInstance().logError("\u4e0d\u5408\u6cd5\u7684\u5341\u516d\u8fdb\u5236\u989c\u8272\u503c");
            return DefaultColorUtils.defaultColor;
        }

        if (hexColor.length() == 9) {
            // Strips the two alpha digits: for "#80ff9900", substring(1,3) is "80", and since '#'
            // cannot match, its first match is at index 1, giving "#ff9900".
            return hexColor.replaceFirst(hexColor.substring(1, 3), "");
        } else if (hexColor.length() == 7) {
            return hexColor;
        }

        // Only a length of 8, such as "#ff99000", falls through to the default here.
        return DefaultColorUtils.defaultColor;
    }

    /**
     * <p>文字转加粗与小字的html</p>
     * <p>"a{b}c"转为"<b>a</b><small><small><small>b</small></small></small><b>c</b>"</p>
     *
     * @param text
     * @return
     */
    public static CharSequence toBoldSmallHtml(String text) {
        CharSequence sequence;
        if (isEmptyText(text)) {
            sequence = text;
        } else {
            sequence = Html.fromHtml(toBoldSmallText(text));
        }
        return sequence;
    }

    /**
     * 普通部分加粗, {}内的部分设置为小字体
     *
     * @param text
     * @return
     */
    public static String toBoldSmallText(String text) {
        if (!isEmptyText(text)) {
            // The whole text is wrapped in bold first; each { then closes bold and opens three
            // small levels and each } reverses that, so text outside braces stays bold.
            text = new StringBuilder().append(boldOpen).append(text).append(boldClose).toString()
                    .replace(openBrace, boldCloseSmallOpen)
                    .replace(closeBrace, smallCloseBoldOpen);
        }
        return text;
    }
    public static boolean isNotEmptyList(List array) {
        return !(null == array || array.size() == 0);
    }
    /**
     * 分离高亮文字为正常和高亮2个部分。
     * 如：正常{高亮} 分离为[正常, 高亮]
     * 如果没有按照规定传入{}，则前两个字符为第一部分，其余为第二部分。
     *
     * @param text
     */
    public static String[] splitTextParts(String text) {
        // Null or empty input yields null rather than an array.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] result = new String[2];
        int startIdx = text.indexOf("{");
        int endIdx = text.indexOf("}");
        // Uses the first { and the first }; "ab{cd}ef" gives ["ab", "cd"], and anything after } is
        // dropped.
        if (startIdx != -1 && endIdx != -1 && startIdx < endIdx) {

            result[0] = text.substring(0, startIdx);
            result[1] = text.substring(startIdx + 1, endIdx);
        } else {
            try {
                // Without a valid brace pair the text is cut after two characters: "abc" gives
                // ["ab", "c"].
                result[0] = text.substring(0, 2);
                result[1] = text.substring(2);
            } catch (Exception ex) {
                // A one-character text makes substring(0, 2) throw, so the whole text goes in the
                // first slot and the second stays null.
                result[0] = text;
                result[1] = null;
            }
        }
        return result;
    }
}
