/*
 * Builds the card form in code: a full-width card number field above a row that splits expiry and
 * CCV evenly. One TextWatcher on all three fields recomputes every field's state after each edit,
 * writes the states into the TPDStatus singleton, recolours fields in error and passes that same
 * status object to the listener. The getters read the fields' text on each call and return new
 * StringBuffers, and the cardholder getters always return empty ones because this form has no such
 * fields.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import tech.velreto.tpdirect.callback.TPDFormUpdateListener;
import tech.velreto.tpdirect.model.TPDStatus;
import tech.velreto.tpdirect.model.Validation;
import tech.velreto.tpdirect.utils.CardTypeMapper;

/**
 * The card form: card number, expiry (MM/YY) and CCV fields that TPDCard.setup(form) reads for a
 * prime. Every change writes the fields' states to the shared TPDStatus (0 ok, 1 empty, 2 error,
 * 3 typing), colours a field in error with the error colour and tells the update listener.
 * The card holder's name, e-mail and phone are not part of this form (TPDCardholderForm takes
 * them), so their states are reported as untyped.
 */
public final class TPDForm extends LinearLayout {

    private EditText cardNumberEditText;
    private EditText expiryDateEditText;
    private EditText ccvEditText;

    /**
     * Read from the card number field right after it is built, before any error colouring, and
     * used to restore any field that leaves the error state.
     */
    private int defaultTextColor;
    /**
     * Red until setTextErrorColor; a new colour applies from the next edit, and fields already
     * coloured keep the old one until then.
     */
    private int errorTextColor = Color.RED;

    private TPDFormUpdateListener formUpdateListener;

    public TPDForm(Context context) {
        super(context);
        initView();
    }

    public TPDForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TPDForm(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Length filters cap input at 19, 5 and 4 characters; 19 leaves room for 16 digits plus
        // three spaces, which getTotalCardNumber strips.
        cardNumberEditText = field("Card number", InputType.TYPE_CLASS_NUMBER, 19);
        addView(cardNumberEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        expiryDateEditText = field("MM/YY", InputType.TYPE_CLASS_DATETIME, 5);
        ccvEditText = field("CCV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 4);
        row.addView(expiryDateEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(ccvEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        defaultTextColor = cardNumberEditText.getTextColors().getDefaultColor();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to any of the three fields, so editing one re-evaluates
                // all three.
                notifyFormUpdated();
            }
        };
        cardNumberEditText.addTextChangedListener(watcher);
        expiryDateEditText.addTextChangedListener(watcher);
        ccvEditText.addTextChangedListener(watcher);
    }

    private EditText field(String hint, int inputType, int maxLength) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return editText;
    }

    private void notifyFormUpdated() {
        TPDStatus status = TPDStatus.getInstance();
        status.setCardNumberStatus(cardNumberStatus());
        status.setExpirationDateStatus(expirationDateStatus());
        status.setCcvStatus(ccvStatus());
        // The name, e-mail, country code and phone states are reset to empty with false on every
        // update, since this form has none of those fields.
        status.setNameEnStatus(TPDStatus.STATUS_EMPTY, false);
        status.setEmailStatus(TPDStatus.STATUS_EMPTY, false);
        status.setCountryCodeStatus(TPDStatus.STATUS_EMPTY, false);
        status.setPhoneNumberStatus(TPDStatus.STATUS_EMPTY, false);

        cardNumberEditText.setTextColor(status.getCardNumberStatus() == TPDStatus.STATUS_ERROR ? errorTextColor : defaultTextColor);
        expiryDateEditText.setTextColor(status.getExpirationDateStatus() == TPDStatus.STATUS_ERROR ? errorTextColor : defaultTextColor);
        ccvEditText.setTextColor(status.getCcvStatus() == TPDStatus.STATUS_ERROR ? errorTextColor : defaultTextColor);

        // The listener gets the singleton itself, so the object it holds changes with later
        // updates.
        if (formUpdateListener != null) {
            formUpdateListener.onFormUpdated(status);
        }
    }

    /**
     * Typing while the number is shorter than its brand's length; error when it is complete but
     * fails the Luhn check or holds a non-digit.
     */
    private int cardNumberStatus() {
        String number = getTotalCardNumber().toString();
        if (number.isEmpty()) {
            return TPDStatus.STATUS_EMPTY;
        }
        // Spaces are already removed, so any other non-digit, such as a dash, is an error at once.
        if (!number.matches("[0-9]+")) {
            return TPDStatus.STATUS_ERROR;
        }
        // The brand is guessed from the leading digits: American Express needs 15 digits, every
        // other brand 16. A 12-digit number is typing; a 16-digit one goes to the number check.
        int fullLength = CardTypeMapper.getCardTypeEnumByCardType(CardTypeMapper.getCardTypeByPartialCardNumber(number))
                == TPDCard.CardType.AmericanExpress ? 15 : 16;
        if (number.length() < fullLength) {
            return TPDStatus.STATUS_TYPING;
        }
        return Validation.isCardNumberValid(number) ? TPDStatus.STATUS_OK : TPDStatus.STATUS_ERROR;
    }

    private int expirationDateStatus() {
        String text = expiryDateEditText.getText().toString();
        if (text.isEmpty()) {
            return TPDStatus.STATUS_EMPTY;
        }
        // Slashes don't count toward the four digits: "12/2" has three and is still typing, while
        // "1a" is an error at once because it holds a letter.
        if (text.replace("/", "").length() < 4) {
            return text.matches("[0-9/]*") ? TPDStatus.STATUS_TYPING : TPDStatus.STATUS_ERROR;
        }
        // At four or more digits the getters split the text, so "12/27" is checked as month 12,
        // year 27.
        return Validation.isDueDateValid(getDueYear(), getDueMonth()) ? TPDStatus.STATUS_OK : TPDStatus.STATUS_ERROR;
    }

    private int ccvStatus() {
        String ccv = getCCV().toString();
        if (ccv.isEmpty()) {
            return TPDStatus.STATUS_EMPTY;
        }
        // The CCV length follows the brand of the current card number, so changing the number can
        // turn a complete CCV back into typing.
        TPDCard.CardType type = CardTypeMapper.getCardTypeEnumByCardType(
                CardTypeMapper.getCardTypeByPartialCardNumber(getTotalCardNumber()));
        // American Express needs 4 digits, others 3; a 4-digit CCV on another brand skips the
        // typing branch and is judged by the CCV and brand check.
        int length = type == TPDCard.CardType.AmericanExpress ? 4 : 3;
        if (ccv.length() < length) {
            return ccv.matches("[0-9]*") ? TPDStatus.STATUS_TYPING : TPDStatus.STATUS_ERROR;
        }
        return Validation.isCardCCVAndCardTypeValid(ccv, type) ? TPDStatus.STATUS_OK : TPDStatus.STATUS_ERROR;
    }

    /**
     * The card number without the spaces a user may type.
     */
    public StringBuffer getTotalCardNumber() {
        return new StringBuffer(cardNumberEditText.getText().toString().replace(" ", ""));
    }

    /**
     * The month part of the expiry, as typed (one or two digits).
     */
    public StringBuffer getDueMonth() {
        String text = expiryDateEditText.getText().toString();
        int slash = text.indexOf('/');
        // Without a slash the first two characters are the month: "1227" gives "12", and "1" gives
        // "1".
        String month = slash >= 0 ? text.substring(0, slash) : text.substring(0, Math.min(2, text.length()));
        return new StringBuffer(month);
    }

    /**
     * The last two digits of the expiry's year.
     */
    public StringBuffer getDueYear() {
        String text = expiryDateEditText.getText().toString();
        int slash = text.indexOf('/');
        // Without a slash everything past the second character is the year: "1227" gives "27",
        // "12" gives ""; with a slash, "12/" also gives "".
        String year = slash >= 0 ? text.substring(slash + 1) : (text.length() > 2 ? text.substring(2) : "");
        return new StringBuffer(year);
    }

    public StringBuffer getCCV() {
        return new StringBuffer(ccvEditText.getText().toString());
    }

    /**
     * Each cardholder flag here is false and each cardholder getter returns an empty buffer.
     */
    public boolean isEnableNameEn() {
        return false;
    }

    public boolean isEnableEmail() {
        return false;
    }

    public boolean isEnableCountryCode() {
        return false;
    }

    public boolean isEnablePhoneNumber() {
        return false;
    }

    public StringBuffer getNameEn() {
        return new StringBuffer();
    }

    public StringBuffer getEmail() {
        return new StringBuffer();
    }

    public StringBuffer getCountryCode() {
        return new StringBuffer();
    }

    public StringBuffer getPhoneNumber() {
        return new StringBuffer();
    }

    /**
     * Empties every field (the listener hears the update).
     */
    public void clearAll() {
        // Each setText fires the watcher, so the listener hears three updates, the last with every
        // field empty.
        cardNumberEditText.setText("");
        expiryDateEditText.setText("");
        ccvEditText.setText("");
    }

    public void setOnFormUpdateListener(TPDFormUpdateListener listener) {
        this.formUpdateListener = listener;
    }

    public void setTextErrorColor(int color) {
        this.errorTextColor = color;
    }
}
