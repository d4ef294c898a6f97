package tech.velreto.tpdirect.utils;

import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.constant.TPDConstants;

/**
 * Tells the card brand from the leading digits of a card number, by the prefix tables in
 * TPDConstants, and maps the brand code to TPDCard.CardType.
 */
public final class CardTypeMapper {

    private CardTypeMapper() {
    }

    /**
     * The TPDConstants.CARD_TYPE_* code of the brand whose prefix the number starts with, or
     * CARD_TYPE_UNKNOWN. Works on a partial number, as the user types.
     */
    public static int getCardTypeByPartialCardNumber(CharSequence cardNumber) {
        if (cardNumber == null) {
            return TPDConstants.CARD_TYPE_UNKNOWN;
        }
        String number = cardNumber.toString().replace(" ", "");
        if (startsWithAny(number, TPDConstants.PREFIXES_AMERICAN_EXPRESS)) {
            return TPDConstants.CARD_TYPE_AMERICAN_EXPRESS;
        }
        if (startsWithAny(number, TPDConstants.PREFIXES_JCB)) {
            return TPDConstants.CARD_TYPE_JCB;
        }
        if (startsWithAny(number, TPDConstants.PREFIXES_VISA)) {
            return TPDConstants.CARD_TYPE_VISA;
        }
        if (startsWithAny(number, TPDConstants.PREFIXES_MASTERCARD)) {
            return TPDConstants.CARD_TYPE_MASTERCARD;
        }
        if (startsWithAny(number, TPDConstants.PREFIXES_UNION_PAY)) {
            return TPDConstants.CARD_TYPE_UNION_PAY;
        }
        return TPDConstants.CARD_TYPE_UNKNOWN;
    }

    public static TPDCard.CardType getCardTypeEnumByCardType(int cardType) {
        for (TPDCard.CardType type : TPDCard.CardType.values()) {
            if (type.getValue() == cardType) {
                return type;
            }
        }
        return TPDCard.CardType.Unknown;
    }

    private static boolean startsWithAny(String number, String[] prefixes) {
        for (String prefix : prefixes) {
            if (number.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
