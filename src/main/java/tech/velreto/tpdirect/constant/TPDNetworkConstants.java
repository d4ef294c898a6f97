package tech.velreto.tpdirect.constant;

/**
 * Request and response parameter names. Many constants share a value: "app_id" is both ARG_APP_ID
 * and ARG_DIRECT_PAY_APP_ID, and "merchant_app_launch_uri" is used for every wallet. Editing one
 * value changes only that constant, not the others. "appid", "appkey" and "appname", without
 * underscores, are separate keys from "app_id", "app_key" and "app_name".
 */
public class TPDNetworkConstants {
    /**
     * The Key respond code.
     */
    public static final String KEY_RESPOND_CODE = "respcode";

	/**
	 * The Arg app id.
	 */
	public static final String ARG_APP_ID = "app_id";
	/**
	 * The Arg app key.
	 */
	public static final String ARG_APP_KEY = "app_key";
	/**
	 * The Arg rba device id.
	 */
	public static final String ARG_RBA_DEVICE_ID = "device_id";
	/**
	 * The Arg app name.
	 */
	public static final String ARG_APP_NAME = "app_name";
	/**
	 * The Arg sdkversion.
	 */
	public static final String ARG_SDKVERSION = "sdkversion";
	/**
	 * The Arg osversion.
	 */
	public static final String ARG_OSVERSION = "osversion";
	/**
	 * The Arg devicemodel.
	 */
	public static final String ARG_DEVICEMODEL = "devicemodel";
	/**
	 * The Arg devicetype.
	 */
	public static final String ARG_DEVICETYPE = "devicetype";
	/**
	 * The Arg geoloc.
	 */
	public static final String ARG_GEOLOC = "geoloc";
	/**
	 * The Arg cardholder info.
	 */
	public static final String ARG_CARDHOLDER_INFO = "cardholder_info";
	/**
	 * The Arg platform type.
	 */
	public static final String ARG_PLATFORM_TYPE = "platform_type";
	/**
	 * The Value platfrom type android.
	 */
	public static final int VALUE_PLATFROM_TYPE_ANDROID = 3;

	/**
	 * "tappay_sdk_version" is a separate key from ARG_SDKVERSION ("sdkversion"); renaming either
	 * one does not affect the other.
	 */
	public static final String ARG_TAPPAY_SDK_VERSION =       "tappay_sdk_version";

	/**
	 * The Arg email.
	 */
	public static final String ARG_EMAIL = "email";
    /**
     * The Arg phone_number.
     */
    public static final String ARG_PHONE_NUMBER = "phone_number";

    /**
     * The Arg phone_number_country_code.
     */
    public static final String ARG_PHONE_NUMBER_COUNTRY_CODE = "phone_number_country_code";


    // DIRECT
	/**
	 * The Arg direct pay app id.
	 */
	public static final String ARG_DIRECT_PAY_APP_ID = "app_id";
	/**
	 * The Arg direct pay app key.
	 */
	public static final String ARG_DIRECT_PAY_APP_KEY = "app_key";
	/**
	 * The Arg direct pay app name.
	 */
	public static final String ARG_DIRECT_PAY_APP_NAME = "app_name";
	/**
	 * The Arg cardnumber.
	 */
	public static final String ARG_DIRECT_PAY_CARDNUMBER = "cardnumber";
	/**
	 * The Arg cardduedate.
	 */
	public static final String ARG_DIRECT_PAY_CARDDUEDATE = "cardduedate";
	/**
	 * The Arg cardccv.
	 */
	public static final String ARG_DIRECT_PAY_CARDCCV = "cardccv";
	/**
	 * The Arg identifier.
	 */
	public static final String ARG_DIRECT_PAY_IDENTIFIER = "identifier";
	/**
	 * The Arg direct pay appid.
	 */
	public static final String ARG_DIRECT_PAY_APPID = "appid";
	/**
	 * The Arg direct pay appkey.
	 */
	public static final String ARG_DIRECT_PAY_APPKEY = "appkey";
	/**
	 * The Arg direct pay appname.
	 */
	public static final String ARG_DIRECT_PAY_APPNAME = "appname";

	/**
	 * The Is Web On Pc.
	 */
	public static final String ARG_IS_WEB_ON_PC = "is_web_on_pc";

	// AFTEE Prime
	/**
	 * The Arg aftee prime merchant app launch uri.
	 */
	public static final String ARG_AFTEE_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";


	// EasyWalletInfo
	public static final String ARG_EASY_WALLET_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	/**
	 * "merchant_universal_links" is the same key for Easy Wallet, Plus Pay, PX Pay Plus, iPass
	 * Money, JKO Pay and PI Wallet.
	 */
	public static final String ARG_EASY_WALLET_PRIME_MERCHANT_UNIVERSAL_LINKS = "merchant_universal_links";

	/**
	 * "url_id" is the confirm key for every wallet here, including LINE Pay and PI Wallet.
	 */
	public static final String ARG_EASY_WALLET_CONFIRM_URL_ID = "url_id";


	// PLUS_PAY
	public static final String ARG_PLUS_PAY_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	public static final String ARG_PLUS_PAY_PRIME_MERCHANT_UNIVERSAL_LINKS = "merchant_universal_links";

	// GoGoPay
	public static final String ARG_GOGOPAY_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";

	/**
	 * This Plus Pay confirm key is declared after the GoGoPay block, not with the other Plus Pay
	 * keys.
	 */
	public static final String ARG_PLUS_PAY_CONFIRM_URL_ID = "url_id";

	// PX PAY PLUS
	public static final String ARG_PX_PAY_PLUS_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	public static final String ARG_PX_PAY_PLUS_PRIME_MERCHANT_UNIVERSAL_LINKS = "merchant_universal_links";

	/**
	 * PX Pay Plus confirm uses the same "action" key as ARG_LINE_PAY_CONFIRM_ACTION.
	 */
	public static final String ARG_PX_PAY_PLUS_CONFIRM_ACTION = "action";
	public static final String ARG_PX_PAY_PLUS_CONFIRM_URL_ID = "url_id";



	// iPASS Money
	public static final String ARG_IPASS_MONEY_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	public static final String ARG_IPASS_MONEY_PRIME_MERCHANT_UNIVERSAL_LINKS = "merchant_universal_links";

	public static final String ARG_IPASS_MONEY_CONFIRM_URL_ID = "url_id";

	// JKO Pay
	public static final String ARG_JKO_PAY_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	public static final String ARG_JKO_PAY_PRIME_MERCHANT_UNIVERSAL_LINKS = "merchant_universal_links";

	public static final String ARG_JKO_PAY_CONFIRM_URL_ID = "url_id";


	/**
	 * The Arg line pay prime merchant app launch uri.
	 */
	// LINE Pay
	public static final String ARG_LINE_PAY_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	/**
	 * The Arg line pay confirm action.
	 */
	public static final String ARG_LINE_PAY_CONFIRM_ACTION = "action";
	/**
	 * The Arg line pay confirm url id.
	 */
	public static final String ARG_LINE_PAY_CONFIRM_URL_ID = "url_id";
	/**
	 * The Arg line pay prime can_open_line_app.
	 */
	public static final String ARG_LINE_PAY_PRIME_CAN_OPEN_LINE_APP = "can_open_line_app";
	/**
	 * The Arg name en.
	 */
	public static final String ARG_NAME_EN = "name_en";
	/**
	 * The Status respcode tappay.
	 */
	public static final int TPC_STATUS_SUCCESS = 0;
	/**
	 * The Status order canceled tappay.
	 */
	public static final int TPC_STATUS_ORDER_CANCELED = 924;

	/**
	 * The Pi Wallet Pay prime can open pi wallet app.
	 */
	// PI Wallet
	public static final String ARG_PIWALLET_PAY_PRIME_CAN_OPEN_APP = "can_open_piwallet_app";
	/**
	 * The Pi Wallet Pay prime merchant app launch uri.
	 */
	public static final String ARG_PIWALLET_PAY_PRIME_MERCHANT_APP_LAUNCH_URI = "merchant_app_launch_uri";
	/**
	 * The Pi Wallet Pay prime Universal Links.
	 */
	public static final String ARG_PIWALLET_PAY_PRIME_MERCHANT_UNIVERSAL_LINKS = "merchant_universal_links";
	/**
	 * The Pi Wallet Pay confirm url id.
	 */
	public static final String ARG_PIWALLET_PAY_CONFIRM_URL_ID = "url_id";
	/**
	 * The pay token data.
	 */
    public static final String ARG_PAY_TOKEN_DATA = "pay_token_data";


	//Samsung Pay
	/**
	 * The Arg samsung merchant id.
	 */
	public static final String ARG_SAMSUNG_PAY_SAMSUNG_MERCHANT_ID = "samsung_merchant_id";
	/**
	 * The Arg card last four.
	 */
	public static final String ARG_SAMSUNG_PAY_PRIME_CARD_LAST_FOUR = "card_last_four";
	/**
	 * The Arg card brand.
	 */
	public static final String ARG_SAMSUNG_PAY_PRIME_CARD_BRAND = "card_brand";
	/**
	 * The Arg data.
	 */
	public static final String ARG_SAMSUNG_PAY_PRIME_DATA = "data";
	/**
	 * The Arg version.
	 */
	public static final String ARG_SAMSUNG_PAY_PRIME_VERSION = "version";
	/**
	 * The Arg type.
	 */
	public static final String ARG_SAMSUNG_PAY_PRIME_TYPE = "type";


	// Google Pay ----------------------------------------------------------------------------------------
	public static final String ARG_GOOGLE_PAY_PRIME_EPHEMERAL_PUBLIC_KEY = "ephemeralPublicKey";
	/**
	 * These keys are camelCase, unlike the snake_case keys above, because they match field names
	 * in the Google Pay payment token. Their spelling and case must match exactly.
	 */
	public static final String ARG_GOOGLE_PAY_PRIME_PROTOCOL_VERSION = "protocolVersion";
	public static final String ARG_GOOGLE_PAY_PRIME_ENCRYPTED_MESSAGE = "encryptedMessage";
	public static final String ARG_GOOGLE_PAY_PRIME_TAG = "tag";
	public static final String ARG_GOOGLE_PAY_PRIME_SIGNATURE = "signature";

}
