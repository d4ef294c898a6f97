/*
 * Holds the SDK's numeric error codes and readable error messages as compile-time constants. Codes
 * and messages are separate fields, and the only link between them is a shared name suffix, so
 * ERROR_X goes with MSG_X. The codes cover connectivity and unknown failures, bad input or an
 * unset form, and per-wallet failures: a wallet app being unavailable, a wallet result that cannot
 * be parsed, or a confirm request that failed to send.
 */
package tech.velreto.tpdirect.constant;

/**
 * The constants of error code and message in TapPay SDK.
 */
public class TPDErrorConstants {
	/**
	 * These two are the only negative codes here. A caller can therefore tell a connectivity or
	 * unknown failure from the 880xx codes by sign alone.
	 */
	public static final int ERROR_INTERNET_UNAVAILABLE = -3;
	public static final int ERROR_UNKNOWN = -4;

	public static final String MSG_INTERNET_UNAVAILABLE = "Internet Unavailable";
	public static final String MSG_UNKNOWN = "Unknown Error";

	/**
	 * All of these are static final int constants, so the compiler inlines them into calling code.
	 * Changing a value therefore means recompiling everything that reads it, or the old number
	 * stays in effect there.
	 */
	public static final int ERROR_FORMAT_MISMATCHED =                  88004;
	public static final int ERROR_TPDFORM_NOT_SET =                    88007;
	public static final int ERROR_CAN_NOT_OBTAIN_PAYMENT_DATA =        88009;
	public static final int ERROR_TPDLINEPAY_INVALID_DATA_FOR_PARSING_LINEPAY_RESULT = 88010;
	public static final int ERROR_TPDSAMSUNGPAY_ERROR_HAPPENED =       88011;
	public static final int ERROR_TPDSAMSUNGPAY_CANCELED_BY_USER =     88012;
	public static final int ERROR_JKO_PAY_IS_UNAVAILABLE =             88013;
	public static final int ERROR_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT = 88014;
	public static final int ERROR_TPD_ANDROID_VERSION_NOT_SUPPORT =    88015;
	public static final int ERROR_EASY_WALLET_IS_UNAVAILABLE =         88016;
	public static final int ERROR_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT = 88017;
	/**
	 * LINE Pay's unavailable code is 88008, but it is declared here among the later codes. The
	 * block is not in ascending order, so picking a new code means checking every value here to
	 * avoid reusing one.
	 */
	public static final int ERROR_LINE_PAY_IS_UNAVAILABLE =            88008;
	public static final int ERROR_PI_WALLET_IS_UNAVAILABLE =           88022;
	public static final int ERROR_TPD_PI_WALLET_INVALID_DATA_FOR_PARSING_PI_WALLET_RESULT = 88023;
	public static final int ERROR_PLUS_PAY_IS_UNAVAILABLE =            88026;
	public static final int ERROR_PLUS_PAY_INVALID_DATA_FOR_PARSING_PI_WALLET_RESULT = 88027;
	public static final int ERROR_PLUS_PAY_SEND_REQUEST_FAILED =       88028;
	public static final int ERROR_PX_PAY_PLUS_IS_UNAVAILABLE =         88029;
	public static final int ERROR_PX_PAY_PLUS_INVALID_DATA_FOR_PARSING_PX_PAY_PLUS_RESULT = 88030;
	public static final int ERROR_PX_PAY_PLUS_SEND_REQUEST_FAILED =    88031;
	public static final int ERROR_IPASS_MONEY_IS_UNAVAILABLE =         88032;
	public static final int ERROR_IPASS_MONEY_INVALID_DATA_FOR_PARSING_IPASS_MONEY_RESULT = 88033;
	public static final int ERROR_IPASS_MONEY_SEND_REQUEST_FAILED =    88034;
	public static final int ERROR_AFTEE_IS_UNAVAILABLE =               88035;
	public static final int ERROR_OPPAY_IS_UNAVAILABLE =               88036;
	public static final int ERROR_GOGOPAY_IS_UNAVAILABLE =             88037;
	/**
	 * PI WALLET's send-request failure is 88024. It is declared last, but numerically it follows
	 * the PI WALLET unavailable (88022) and invalid-data (88023) codes.
	 */
	public static final int ERROR_PI_WALLET_SEND_REQUEST_FAILED =      88024;

	/**
	 * Each message below belongs to the code whose name has the same suffix. A new code needs its
	 * own MSG_ field, since no table maps codes to messages.
	 */
	public static final String MSG_FORMAT_MISMATCHED =                    "Parameter Wrong Format";
	public static final String MSG_TPDFORM_NOT_SET =                      "Input form not set";
	public static final String MSG_CAN_NOT_OBTAIN_PAYMENT_DATA =          "Can not obtain payment data.";
	public static final String MSG_TPDSAMSUNGPAY_ERROR_HAPPENED =         "Samsung Pay Error.";
	public static final String MSG_TPDSAMSUNGPAY_CANCELED_BY_USER =       "Samsung Pay canceled by user.";
	public static final String MSG_JKO_PAY_IS_UNAVAILABLE =               "JKOS Pay is unavailable.";
	public static final String MSG_TPDJKOPAY_INVALID_DATA_FOR_PARSING_JKOPAY_RESULT = "Invalid data for parsing JKO Pay Result.";
	public static final String MSG_TPDLINEPAY_INVALID_DATA_FOR_PARSING_LINEPAY_RESULT = "Invalid data for parsing LINE Pay Result.";
	public static final String MSG_TPD_ANDROID_VERSION_NOT_SUPPORT =      "Android version not support.";
	public static final String MSG_EASY_WALLET_IS_UNAVAILABLE =           "Easy Wallet is unavailable.";
	public static final String MSG_TPDEASYWALLET_INVALID_DATA_FOR_PARSING_EASYWALLET_RESULT = "Invalid data for parsing Easy Wallet Result.";
	public static final String MSG_LINE_PAY_IS_UNAVAILABLE =              "Line Pay is unavailable";
	public static final String MSG_PI_WALLET_IS_UNAVAILABLE =             "PI WALLET is unavailable";
	/**
	 * Unlike the messages around it, this Google Pay message has no matching ERROR_ code in this
	 * class.
	 */
	public static final String MSG_TPDGOOGLEPAY_INVALID_AUTH_METHODS =    "Auth methods cannot be null or empty.";
	public static final String MSG_TPD_PI_WALLET_INVALID_DATA_FOR_PARSING_PI_WALLET_RESULT = "Invalid data for parsing PI WALLET Result.";
	/**
	 * The PI WALLET, Plus Pay, PX Pay Plus and iPass Money send-request messages all have the same
	 * text. Only the numeric code shows which wallet's confirm request failed.
	 */
	public static final String MSG_PI_WALLET_SEND_REQUEST_FAILED =        "Error occurs when sending request to confirm result.";
	public static final String MSG_PLUS_PAY_IS_UNAVAILABLE =              "Plus Pay is unavailable";
	public static final String MSG_PLUS_PAY_INVALID_DATA_FOR_PARSING_PI_WALLET_RESULT = "Invalid data for parsing Plus Pay Result.";
	public static final String MSG_PLUS_PAY_SEND_REQUEST_FAILED =         "Error occurs when sending request to confirm result.";
	public static final String MSG_PX_PAY_PLUS_IS_UNAVAILABLE =           "PX Pay Plus is unavailable";
	public static final String MSG_PX_PAY_PLUS_INVALID_DATA_FOR_PARSING_PX_PAY_PLUS_RESULT = "Invalid data for parsing PX Pay Plus Result.";
	public static final String MSG_PX_PAY_PLUS_SEND_REQUEST_FAILED =      "Error occurs when sending request to confirm result.";
	public static final String MSG_IPASS_MONEY_IS_UNAVAILABLE =           "iPass Money is unavailable.";
	public static final String MSG_IPASS_MONEY_INVALID_DATA_FOR_PARSING_IPASS_MONEY_RESULT = "Invalid data for parsing iPass Money Result.";
	public static final String MSG_IPASS_MONEY_SEND_REQUEST_FAILED =      "Error occurs when sending request to confirm result.";
	/**
	 * Aftee, OpPay and GogoPay each have only an unavailable code and message here. They carry no
	 * parse or send-request failures of their own.
	 */
	public static final String MSG_AFTEE_IS_UNAVAILABLE =                 "Aftee is unavailable";
	public static final String MSG_OPPAY_IS_UNAVAILABLE =                 "OpPay is unavailable";
	public static final String MSG_GOGOPAY_IS_UNAVAILABLE =               "GogoPay is unavailable";
	/**
	 * This return-url message has no matching ERROR_ code. The two app-uri messages after it also
	 * have none, and their text is identical.
	 */
	public static final String MSG_INVALID_RETURN_URL =                   "This return url is invalid.";

	/**
	 * This App Uri is Invalid.
	 */
	public static final String MSG_TPDLINEPAY_INVALID_APP_URI =           "This app uri is invalid.";

	/**
	 * This app uri is invalid.
	 */
	public static final String MSG_TPD_PI_WALLET_INVALID_APP_URI =        "This app uri is invalid.";
}
