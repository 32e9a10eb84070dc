/*
 * Holds the error code strings used across the service, plus two converters between code families.
 * Codes are kept as strings, so leading zeros matter: "0001", "1" and "001" are three different
 * codes under equals. toLongCode turns a third-party SDK code into a code starting with "2".
 * toShortCode turns a TSM code into a five-digit short code, or into a fallback with a "1" prefix.
 * Each converter returns an empty string for exactly one input: "000000" for toLongCode and "0000"
 * for toShortCode.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ErrorCodes {
	/**
	 * Each constant's value is the digits of its own name. Callers compare these values with
	 * equals or equalsIgnoreCase, never numerically, so "0012" never matches "12".
	 */
	public static final String Code0012 = "0012";
	public static final String Code0013 = "0013";
	public static final String Code0014 = "0014";
	public static final String Code0015 = "0015";
	public static final String Code0016 = "0016";
	public static final String Code0017 = "0017";
	public static final String Code0018 = "0018";
	public static final String Code0019 = "0019";
	public static final String Code0020 = "0020";
	public static final String Code0021 = "0021";
	public static final String Code0022 = "0022";
	public static final String Code0023 = "0023";
	public static final String Code0024 = "0024";
	public static final String Code0025 = "0025";
	public static final String Code0026 = "0026";
	public static final String Code0027 = "0027";
	public static final String Code0028 = "0028";
	public static final String Code0029 = "0029";
	public static final String Code0030 = "0030";
	public static final String Code0031 = "0031";
	public static final String Code0032 = "0032";
	public static final String Code0033 = "0033";
	public static final String Code0034 = "0034";
	public static final String Code0035 = "0035";
	public static final String Code0036 = "0036";
	public static final String Code0040 = "0040";
	/**
	 * Code10053 sits among the four-digit codes but is five digits long. Its value still matches
	 * its name.
	 */
	public static final String Code10053 = "10053";
	public static final String Code0041 = "0041";
	public static final String Code0042 = "0042";
	public static final String Code0043 = "0043";
	public static final String Code0044 = "0044";
	public static final String Code0045 = "0045";
	public static final String Code0046 = "0046";
	public static final String Code0047 = "0047";
	public static final String Code0048 = "0048";
	public static final String Code0049 = "0049";
	public static final String Code0050 = "0050";
	public static final String Code0051 = "0051";
	public static final String Code0052 = "0052";
	public static final String Code0053 = "0053";
	public static final String Code0054 = "0054";
	public static final String Code0055 = "0055";
	public static final String Code0056 = "0056";

	public static final String Code1003 = "1003";
	/**
	 * Code10000 is the value BundleResultCallback writes after a successful parse. It is the only
	 * errorCode that sends a bundle to the listener's onResult; every other value goes to onError.
	 */
	public static final String Code10000 = "10000";
	public static final String Code10001 = "10001";
	public static final String Code10002 = "10002";
	public static final String Code10003 = "10003";
	public static final String Code10004 = "10004";

	public static final String Code10054 = "10054";
	public static final String Code10055 = "10055";
	public static final String Code10056 = "10056";
	public static final String Code10057 = "10057";
	public static final String Code10058 = "10058";
	public static final String Code10059 = "10059";
	public static final String Code10060 = "10060";
	public static final String Code10061 = "10061";

	/**
	 * These single-digit codes are distinct from the four-digit ones under string comparison: "0"
	 * does not equal "0000".
	 */
	public static final String Code0 = "0";
	public static final String Code1 = "1";
	public static final String Code2 = "2";
	public static final String Code3 = "3";
	public static final String Code4 = "4";

	public static final String Code0000 = "0000";
	public static final String Code0001 = "0001";
	public static final String Code0002 = "0002";
	public static final String Code0003 = "0003";
	public static final String Code0004 = "0004";

	/**
	 * TsmCode10000 to TsmCode10004 hold the same strings as Code10000 to Code10004, so a code
	 * matches both constants of a pair.
	 */
	public static final String TsmCode10000 = "10000";
	public static final String TsmCode10001 = "10001";
	public static final String TsmCode10002 = "10002";
	public static final String TsmCode10003 = "10003";
	public static final String TsmCode10004 = "10004";
	public static final String TsmCode10005 = "10005";
	public static final String TsmCode10006 = "10006";
	public static final String TsmCode10007 = "10007";
	public static final String TsmCode10008 = "10008";
	public static final String TsmCode10009 = "10009";
	public static final String TsmCode10010 = "10010";
	public static final String TsmCode10011 = "10011";
	public static final String TsmCode10012 = "10012";
	public static final String TsmCode10013 = "10013";
	public static final String TsmCode10014 = "10014";
	public static final String TsmCode10015 = "10015";
	public static final String TsmCode10016 = "10016";
	public static final String TsmCode10017 = "10017";
	public static final String TsmCode10018 = "10018";
	public static final String TsmCode10019 = "10019";
	public static final String TsmCode10020 = "10020";
	public static final String TsmCode10021 = "10021";
	public static final String TsmCode10022 = "10022";
	public static final String TsmCode10023 = "10023";
	public static final String TsmCode10024 = "10024";
	public static final String TsmCode10025 = "10025";
	public static final String TsmCode10026 = "10026";
	public static final String TsmCode10027 = "10027";
	public static final String TsmCode10028 = "10028";
	public static final String TsmCode10029 = "10029";
	public static final String TsmCode10030 = "10030";
	public static final String TsmCode10031 = "10031";
	public static final String TsmCode10032 = "10032";
	public static final String TsmCode10033 = "10033";
	public static final String TsmCode10034 = "10034";
	public static final String TsmCode10035 = "10035";
	public static final String TsmCode10036 = "10036";
	public static final String TsmCode10037 = "10037";
	public static final String TsmCode10038 = "10038";
	public static final String TsmCode10039 = "10039";
	public static final String TsmCode10040 = "10040";
	public static final String TsmCode10041 = "10041";
	public static final String TsmCode10042 = "10042";
	public static final String TsmCode10043 = "10043";
	public static final String TsmCode10044 = "10044";
	public static final String TsmCode10047 = "10047";
	public static final String TsmCode10048 = "10048";
	public static final String TsmCode10049 = "10049";
	public static final String TsmCode10050 = "10050";
	public static final String TsmCode10052 = "10052";

	/**
	 * Continues the four-digit series begun by Code0000 to Code0004. The values still equal their
	 * names.
	 */
	public static final String Code0005 = "0005";
	public static final String Code0006 = "0006";
	public static final String Code0007 = "0007";
	public static final String Code0008 = "0008";
	public static final String Code0009 = "0009";
	public static final String Code0010 = "0010";
	public static final String Code0011 = "0011";

	// Maps a third-party SDK result code to a "2"-prefixed error code
	public static String toLongCode(String shortCode) {
		// Null or empty input returns "20000" rather than throwing.
		if (TextUtils.isEmpty(shortCode)) {
			return "20000";
		}
		// Every comparison in this method ignores case, so "third_party_sdk_0001" also maps to
		// "20001". "000000" returns an empty string instead of a code.
		if ("000000".equalsIgnoreCase(shortCode)) {
			return "";
		}
		// The three named SDK codes map to fixed values that skip the prefix rule. For example,
		// THIRD_PARTY_SDK_0002 becomes "20044", not "2THIRD_PARTY_SDK_0002".
		if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(shortCode)) {
			return "20001";
		}
		if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(shortCode)) {
			return "20044";
		}
		if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(shortCode)) {
			return "20045";
		}
		// Any other input is simply prefixed: "1234" becomes "21234", "7" becomes "27", and an
		// unlisted name such as "THIRD_PARTY_SDK_0004" becomes "2THIRD_PARTY_SDK_0004".
		return "2" + shortCode;
	}

	// Maps a TSM error code to its five-digit short code; unmapped codes get a "1" prefix
	public static String toShortCode(String longCode) {
		// Null or empty input returns "00000" rather than throwing.
		if (TextUtils.isEmpty(longCode)) {
			return "00000";
		}
		// These comparisons are exact and case-sensitive. Each literal appears in only one branch,
		// so the order of the branches does not change the result. "0000" returns an empty string.
		if ("0000".equals(longCode)) {
			return "";
		} else if ("10001".equals(longCode)) {
			// Several inputs share one output: "10001", "10004", "10010" and "10016" all give
			// "00001". Because of this, a short code cannot be mapped back to a single long code.
			return "00001";
		} else if ("10017".equals(longCode)) {
			return "00004";
		} else if ("10019".equals(longCode)) {
			return "00005";
		} else if ("10022".equals(longCode)) {
			return "00006";
		} else if ("10023".equals(longCode)) {
			return "00007";
		} else if ("10018".equals(longCode)) {
			return "00008";
		} else if ("10024".equals(longCode)) {
			return "00009";
		} else if ("10021".equals(longCode)) {
			return "00010";
		} else if ("10020".equals(longCode)) {
			return "00011";
		} else if ("10028".equals(longCode)) {
			return "00012";
		} else if ("10004".equals(longCode)) {
			return "00001";
		} else if ("10010".equals(longCode)) {
			return "00001";
		} else if ("10016".equals(longCode)) {
			return "00001";
		} else if ("10027".equals(longCode)) {
			return "00033";
		} else if ("10029".equals(longCode)) {
			return "00023";
		} else if ("10030".equals(longCode)) {
			return "00024";
		} else if ("10031".equals(longCode)) {
			return "00035";
		} else if ("10032".equals(longCode)) {
			return "00025";
		} else if ("10033".equals(longCode)) {
			return "00034";
		} else if ("10034".equals(longCode)) {
			return "00029";
		} else if ("10035".equals(longCode)) {
			return "00030";
		} else if ("10036".equals(longCode)) {
			return "00032";
		} else if ("10037".equals(longCode)) {
			return "00026";
		} else if ("10038".equals(longCode)) {
			return "00027";
		} else if ("10039".equals(longCode)) {
			return "00028";
		} else if ("10040".equals(longCode)) {
			return "00036";
		} else if ("10042".equals(longCode)) {
			return "00054";
		} else if ("0045".equals(longCode)) {
			return "00046";
		} else if ("10052".equals(longCode)) {
			return "00053";
		} else if ("10048".equals(longCode)) {
			return "00048";
		} else if ("10046".equals(longCode)) {
			return "00049";
		} else if ("10047".equals(longCode)) {
			return "00047";
		} else if ("10049".equals(longCode)) {
			return "00051";
		} else if ("10050".equals(longCode)) {
			return "00052";
		} else if ("10051".equals(longCode)) {
			return "00050";
		}

		// Codes with no branch get a "1" prefix: "10043" becomes "110043". "10000" (Code10000 and
		// TsmCode10000) also has no branch, so it becomes "110000".
		return "1" + longCode;
	}
}
