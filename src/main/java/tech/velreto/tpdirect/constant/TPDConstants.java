package tech.velreto.tpdirect.constant;

/**
 * The type Tpd constants.
 */
public class TPDConstants {

    /**
     * Shared preference name
     */
    public static final String SHARED_PREFERENCE = "tech.velreto.tpdirect";
    /**
     * API Device Type Android.
     */
    public static final int DEVICE_TYPE_ANDROID = 2;
    /**
     * SERVER_TYPE
     */
    public static final String KEY_SERVER_TYPE = "TPD_SERVER_TYPE";
    /**
     * MERCHANT_APP_LAUNCH_URI
     */
    public static final String KEY_MERCHANT_APP_LAUNCH_URI = "TPD_MERCHANT_APP_LAUNCH_URI";

    /* Direct Pay Key ------------------------------------------------------------------------------ */
    /**
     * TAPPAY_APP_ID
     */
    public static final String KEY_APP_ID = "TPD_APP_ID";
    /**
     * TAPPAY_APP_KEY
     */
    public static final String KEY_APP_KEY = "TPD_APP_KEY";
    /**
     * TAPPAY_CERTIFICATES
     */
    public static final String KEY_TAPPAY_CERTIFICATES = "TPD_TAPPAY_CERTIFICATES";
    /* RBA RISK Key ------------------------------------------------------------------------------ */
    /**
     * RBA_APP_ID
     */
    public static final String KEY_RBA_APP_ID = "TPD_RBA_APP_ID";
    /**
     * RBA_APP_KEY
     */
    public static final String KEY_RBA_APP_KEY = "TPD_RBA_APP_KEY";
    /**
     * RBA_DEVICE_ID
     */
    public static final String KEY_RBA_DEVICE_ID = "TPD_RBA_DEVICE_ID";
    /**
     * CS_KEY
     */
    public static final String KEY_CS_KEY = "TPD_CS_KEY";
    /* Other Field --------------------------------------------------------------------------------- */
    /**
     * CURRENCY_CODE_TWD
     */
    public static final String CURRENCY_CODE_TWD = "901";
    /**
     * CURRENCY_CODE_USD
     */
    public static final String CURRENCY_CODE_USD = "840";
    /* Card Identify ------------------------------------------------------------------------------- */
    /**
     * Card type unknown int.
     */
    public static final int CARD_TYPE_UNKNOWN = 0;
    /**
     * Card type JCB int.
     */
    public static final int CARD_TYPE_JCB = 1;
    /**
     * Card type VISA int.
     */
    public static final int CARD_TYPE_VISA = 2;
    /**
     * Card type Mastercard int.
     */
    public static final int CARD_TYPE_MASTERCARD = 3;
    /**
     * Card type American Express int.
     */
    public static final int CARD_TYPE_AMERICAN_EXPRESS = 4;
    /**
     * Card type Union Pay int.
     */
    public static final int CARD_TYPE_UNION_PAY = 5;
    /**
     * American Express prefixes
     */
    public static final String[] PREFIXES_AMERICAN_EXPRESS = new String[] { "34", "37" };
    /**
     * JCB prefixes
     */
    public static final String[] PREFIXES_JCB = new String[] { "35" };
    /**
     * VISA prefixes
     */
    public static final String[] PREFIXES_VISA = new String[] { "4" };
    /**
     * Mastercard prefixes
     */
    public static final String[] PREFIXES_MASTERCARD = new String[] {
            // 2 Series
            "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229",
            "223",  "224",  "225",  "226",  "227",  "228",  "229",
            "23",   "24",   "25",   "26",
            "270",  "271",  "2720",
            // 5 Series
            "51", "52", "53", "54", "55"
    };

    /**
     * Union Pay prefixes
     */
    public static final String[] PREFIXES_UNION_PAY = new String[] { "62", "81" };
    /**
     * Hash type None
     */
    public static final int HASH_TYPE_NONE = 0;
    /**
     * Hash type SHA1
     */
    public static final int HASH_TYPE_SHA1 = 1;
    /**
     * Hash type SHA256
     */
    public static final int HASH_TYPE_SHA256 = 2;
    /**
     * Hash type SHA384
     */
    public static final int HASH_TYPE_SHA384 = 3;
    /**
     * Hash type Test Case
     */
    public static final int HASH_TYPE_TEST_CASE = 100;
    /**
     * STRING NA
     */
    public static final String STRING_NA = "NA";

    /**
     * LINE Package Name
     */
    public static final String LINE_PACKAGE_NAME = "jp.naver.line.android";

    /**
     * EASY WALLET Package Name
     */
    public static final String EASY_WALLET_PACKAGE_NAME = "com.easycard.wallet";

    /**
     * PI WALLET JKO PAY Package Name
     */
    public static final String JKO_PACKAGE_NAME = "com.jkos.app";

    /**
     * PI WALLET Plus Pay Sandbox Package Name
     */
    public static final String PLUS_PAY_PACKAGE_NAME_SANDBOX = "tw.com.pluspay.vendor.uat";

    /**
     * PI WALLET Plus Pay Production Package Name
     */
    public static final String PLUS_PAY_PACKAGE_NAME_PROD = "grasea.familife";

    /**
     * PX Pay Plus Package Name
     */
    public static final String PX_PAY_PLUS_PACKAGE_NAME = "com.pxpayplus.app";

    /**
     * Card type.
     */
    public enum CardType {
        /**
         * The ordinals here do not match the CARD_TYPE_* ints. VISA has ordinal 0 but
         * CARD_TYPE_VISA is 2, MASTER 1 vs 3, JCB 2 vs 1, AMEX 3 vs 4 and UNION_PAY 4 vs 5.
         * Convert between them by name, never by ordinal, and do not reorder members when ordinals
         * are stored or compared.
         */
        VISA,
        /**
         * This member is called MASTER, while the int constant and prefix array use MASTERCARD.
         * Its prefixes cover 2221 to 2720 through 2221–2229, 223–229, 23–26, 270, 271 and 2720,
         * plus 51 to 55.
         */
        MASTER,
        JCB,
        /**
         * AMEX pairs with CARD_TYPE_AMERICAN_EXPRESS and with PREFIXES_AMERICAN_EXPRESS, "34" and
         * "37".
         */
        AMEX,
        /**
         * There is no UNKNOWN member, so CARD_TYPE_UNKNOWN (0) has no counterpart here. Appending
         * a member keeps existing ordinals, but inserting one shifts every ordinal after it.
         */
        UNION_PAY
    }
}
