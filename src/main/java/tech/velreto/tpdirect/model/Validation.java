package tech.velreto.tpdirect.model;

import java.util.Calendar;
import java.util.regex.Pattern;

import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.constant.TPDConstants;

/**
 * The SDK's input checks. Card data is read from StringBuffers (the SDK clears them after use);
 * a null value is never valid.
 */
public final class Validation {

    private static final Pattern DIGITS = Pattern.compile("[0-9]+");
    private static final Pattern NAME_EN = Pattern.compile("[A-Za-z][A-Za-z .,'-]*");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern COUNTRY_CODE = Pattern.compile("\\+?[0-9]{1,4}");
    private static final Pattern PHONE_NUMBER = Pattern.compile("[0-9]{4,15}");

    private Validation() {
    }

    public static boolean isAppIDValid(int appId) {
        return appId > 0;
    }

    public static boolean isAppKeyValid(String appKey) {
        return appKey != null && !appKey.trim().isEmpty() && !TPDConstants.STRING_NA.equals(appKey);
    }

    public static boolean isAppNameValid(String appName) {
        return appName != null && !appName.trim().isEmpty();
    }

    public static boolean isIdentifierValid(String identifier) {
        return identifier != null && !identifier.trim().isEmpty();
    }

    /**
     * 13 to 19 digits that pass the Luhn check.
     */
    public static boolean isCardNumberValid(CharSequence cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String number = cardNumber.toString();
        if (number.length() < 13 || number.length() > 19 || !DIGITS.matcher(number).matches()) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * The card is valid through the end of its month: a two-digit year (the last two digits, as
     * the prime request sends "20" + year) and a month 1 to 12, not earlier than this month.
     */
    public static boolean isDueDateValid(CharSequence year, CharSequence month) {
        if (year == null || month == null) {
            return false;
        }
        String y = year.toString();
        String m = month.toString();
        if (y.length() != 2 || m.isEmpty() || m.length() > 2
                || !DIGITS.matcher(y).matches() || !DIGITS.matcher(m).matches()) {
            return false;
        }
        int dueYear = 2000 + Integer.parseInt(y);
        int dueMonth = Integer.parseInt(m);
        if (dueMonth < 1 || dueMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return dueYear > thisYear || (dueYear == thisYear && dueMonth >= thisMonth);
    }

    /**
     * Three or four digits, for a card whose brand is not known.
     */
    public static boolean isCCVValid(CharSequence ccv) {
        if (ccv == null) {
            return false;
        }
        String value = ccv.toString();
        return (value.length() == 3 || value.length() == 4) && DIGITS.matcher(value).matches();
    }

    /**
     * American Express has a four-digit code, every other brand three.
     */
    public static boolean isCCVValidWithCardType(CharSequence ccv, TPDConstants.CardType cardType) {
        if (ccv == null || cardType == null || !DIGITS.matcher(ccv).matches()) {
            return false;
        }
        return ccv.length() == (cardType == TPDConstants.CardType.AMEX ? 4 : 3);
    }

    /**
     * As isCCVValidWithCardType; an unknown brand takes three or four digits.
     */
    public static boolean isCardCCVAndCardTypeValid(CharSequence ccv, TPDCard.CardType cardType) {
        if (ccv == null || cardType == null || cardType == TPDCard.CardType.Unknown) {
            return isCCVValid(ccv);
        }
        if (!DIGITS.matcher(ccv).matches()) {
            return false;
        }
        return ccv.length() == (cardType == TPDCard.CardType.AmericanExpress ? 4 : 3);
    }

    public static boolean isNameEnValid(String name) {
        return name != null && name.length() <= 100 && NAME_EN.matcher(name.trim()).matches();
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isCountryCodeValid(String countryCode) {
        return countryCode != null && COUNTRY_CODE.matcher(countryCode).matches();
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && PHONE_NUMBER.matcher(phoneNumber).matches();
    }
}
