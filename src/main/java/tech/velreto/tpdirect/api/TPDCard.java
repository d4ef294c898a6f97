/*
 * Collects card data and fetches a payment prime for it. The data comes either from buffers given
 * to the constructor or from a TPDForm bound by setup(form). The usual path is setup, then
 * onSuccessCallback and onFailureCallback (each returns this, so they chain), then getPrime, which
 * copies the form's text into this instance's StringBuffers and calls createToken. createToken
 * sends those buffers, with the app ID, app key and device ID from the TPDSetup singleton, to
 * TPDAPIHelper.getPrime, with this object as the listener. The reply returns through onTaskSuccess
 * or onTaskFailed, which forward it to the registered callbacks; the static validate checks card
 * fields without any instance or request.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDCardGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.TPDStatus;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.model.Validation;
import tech.velreto.tpdirect.utils.CardTypeMapper;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * The Class TPDCard. Use TPDCard.setup(form) to setup with TPDForm. After setup,
 * then use function getPrime() to get token.
 * 
 */
public final class TPDCard implements TPDTaskListener {

    private Context context;
    /**
     * Credentials and device ID are read from this shared setup each time createToken runs, not
     * copied at construction.
     */
    private TPDSetup setup;
    /**
     * Either callback may be null; every call site checks for null, so a result with no registered
     * callback is simply dropped.
     */
    private TPDGetPrimeFailureCallback failureCallback;
    private TPDCardGetPrimeSuccessCallback successCallback;

    /**
     * Stays null when the public constructor is used directly; getPrime then reports
     * ERROR_TPDFORM_NOT_SET instead of sending anything.
     */
    private TPDForm form;

    /**
     * CardNumber
     */
    private StringBuffer cardNumber;

    /**
     * ExpireTime Month Part
     */
    private StringBuffer dueMonth;

    /**
     * ExpireTime Year Part
     */
    private StringBuffer dueYear;

    /**
     * CCV
     */
    private StringBuffer ccv;

    /**
     * Full names in English.
     */
    private StringBuffer nameEn;

    /**
     * Email Address.
     */
    private StringBuffer email;

    /**
     * Phone number country code.
     */
    private StringBuffer countryCode;

    /**
     * Phone number.
     */
    private StringBuffer phoneNumber;

    /**
     * Set by createToken; getPrime always passes "UNKNOWN" here.
     */
    private String token;

    /**
     * The Constant AuthMethod.
     */
    public enum AuthMethod {

        /** Pan only. */
        PanOnly("PAN_ONLY"),
        /** 3DS Authenticated Cryptogram. */
        Cryptogram3DS("CRYPTOGRAM_3DS")
        ;

        private String value;

        private AuthMethod(String tempValue) {
            this.value = tempValue;
        }

        public String getValue() {
            return value;
        }
    }

    public enum CardType {
        /** Unknown Card Type*/
        Unknown(0),
        /** Visa */
        Visa(2),
        /** MasterCard*/
        MasterCard(3),
        /** JCB */
        JCB(1),
        /** American Express */
        AmericanExpress(4),
        /** UnionPay */
        UnionPay(5);

        /**
         * The code fixed in the declaration, not the ordinal: JCB has ordinal 3 but value 1, and
         * Visa has ordinal 1 but value 2.
         */
        private int value;

        private CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public TPDCard(Context context, StringBuffer cardNumber,
            StringBuffer dueMonth, StringBuffer dueYear,
            StringBuffer nameEn, StringBuffer email,
            StringBuffer countryCode, StringBuffer phoneNumber) {
        // Delegates with an empty CCV buffer, so requests from this constructor send an empty CCV.
        this(context, cardNumber, dueMonth, dueYear, new StringBuffer(""), nameEn, email, countryCode, phoneNumber);
    }

    public TPDCard(Context context, StringBuffer cardNumber,
            StringBuffer dueMonth, StringBuffer dueYear, StringBuffer ccv,
            StringBuffer nameEn, StringBuffer email,
            StringBuffer countryCode, StringBuffer phoneNumber) {
        // With a null context the constructor returns before assigning any field.
        if (context == null) {
            return;
        }

        this.context = context;

        // A null buffer is replaced by an empty one. A non-null buffer is kept by reference, so a
        // later getPrime rewrites the caller's own buffer contents.
        this.cardNumber = (null == cardNumber) ? new StringBuffer("") : cardNumber;
        this.dueMonth = (null == dueMonth) ? new StringBuffer("") : dueMonth;
        this.dueYear = (null == dueYear) ? new StringBuffer("") : dueYear;
        this.ccv = (null == ccv) ? new StringBuffer("") : ccv;

        this.nameEn = (null == nameEn) ? new StringBuffer() : nameEn;
        this.email = (null == email) ? new StringBuffer() : email;
        this.countryCode = (null == countryCode) ? new StringBuffer() : countryCode;
        this.phoneNumber = (null == phoneNumber) ? new StringBuffer() : phoneNumber;

        setup = TPDSetup.getInstance(this.context);
    }

    /**
     * Sets the input form.
     *
     * @param form
     *            the form
     */
    private void setForm(final TPDForm form) {
        this.form = form;
    }

    /**
     * Returns null for a null form. All buffers start empty, so optional columns the form leaves
     * disabled are sent as empty strings.
     */
    public static TPDCard setup(final TPDForm form) {
        if (form == null) {
            return null;
        }

        TPDCard card = new TPDCard(form.getContext(), new StringBuffer(""), new StringBuffer(""), new StringBuffer(""), new StringBuffer(""),
                new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer());
        card.setForm(form);
        return card;
    }

    /**
     * Each flag is false when its input is null, and the expiry check needs both month and year.
     * The card type is found from the number's prefix, and the CCV is checked against that type,
     * so a null number checks the CCV against Unknown.
     */
    public static TPDCardValidationResult validate(StringBuffer cardNumber, StringBuffer dueMonth, StringBuffer dueYear, StringBuffer ccv) {
        TPDCardValidationResult result = new TPDCardValidationResult();

        TPDCard.CardType cardType = TPDCard.CardType.Unknown;
        if (cardNumber != null) {
            // Two lookups: the partial number maps to a card type code, then that code maps to the
            // enum.
            cardType = CardTypeMapper.getCardTypeEnumByCardType(CardTypeMapper.getCardTypeByPartialCardNumber(cardNumber));
        }

        Boolean isCardNumberValid = false;
        if (cardNumber != null) {
            isCardNumberValid = Validation.isCardNumberValid(cardNumber);
        }

        Boolean isExpiryDateValid = false;
        if ((dueMonth != null) && (dueYear != null)) {
            isExpiryDateValid = Validation.isDueDateValid(dueYear, dueMonth);
        }

        Boolean isCCVValid = false;
        if (ccv != null) {
            isCCVValid = Validation.isCardCCVAndCardTypeValid(ccv, cardType);
        }

        result.setCardType(cardType);
        result.setCardNumberValid(isCardNumberValid);
        result.setExpiryDateValid(isExpiryDateValid);
        result.setCCVValid(isCCVValid);

        return result;
    }

    /**
     * Requests a prime with the stored card information.
     *
     * @param token
     *            the token
     */
    public void createToken(final String token) {
        this.token = token;
        // Year is passed before month here; keep that order if the call changes. The reply arrives
        // on this object as the listener.
        TPDAPIHelper.getPrime(context, setup.getAppID(), setup.getAppKey(),
                this.cardNumber, this.dueYear, this.dueMonth, this.ccv,
                this.nameEn, this.email, this.countryCode, this.phoneNumber,
                setup.getRbaDeviceId(), this);
    }

    /**
     * Get prime from TPDirect server by the information entered from the form.
     */
    public void getPrime() {
        // Without a bound form, the only outcome is a failure callback with ERROR_TPDFORM_NOT_SET.
        if (form == null) {
            // No input form.
            if (failureCallback != null) {
                failureCallback.onFailure(TPDErrorConstants.ERROR_TPDFORM_NOT_SET, "Input form not set");
            }
            return;
        }

        // When the shared TPDStatus says a prime can't be fetched, this returns without calling
        // either callback.
        if (TPDStatus.getInstance().isCanGetPrime() == false) {
            return;
        }

        // Each buffer is emptied before appending; otherwise a second getPrime would append the
        // number onto the previous one and send both.
        this.cardNumber.delete(0, this.cardNumber.length());
        this.dueYear.delete(0, this.dueYear.length());
        this.dueMonth.delete(0, this.dueMonth.length());
        this.ccv.delete(0, this.ccv.length());

        this.cardNumber.append(form.getTotalCardNumber());
        this.dueYear.append(form.getDueYear());
        this.dueMonth.append(form.getDueMonth());
        this.ccv.append(form.getCCV());

        // Optional fields are overwritten only when their column is enabled; a disabled one keeps
        // its earlier content, which is empty after setup.
        if (form.isEnableNameEn()) {
            this.nameEn.delete(0, this.nameEn.length());
            this.nameEn.append(form.getNameEn());
        }

        if (form.isEnableEmail()) {
            this.email.delete(0, this.email.length());
            this.email.append(form.getEmail());
        }

        if (form.isEnableCountryCode()) {
            this.countryCode.delete(0, this.countryCode.length());
            this.countryCode.append(form.getCountryCode());
        }

        if (form.isEnablePhoneNumber()) {
            this.phoneNumber.delete(0, this.phoneNumber.length());
            this.phoneNumber.append(form.getPhoneNumber());
        }

        this.createToken("UNKNOWN");
    }

    /**
     * Use your own callback function for failure.
     *
     * @param callback
     *            the callback
     * @return the TPDCard
     */
    public TPDCard onFailureCallback(final TPDGetPrimeFailureCallback callback) {
        this.failureCallback = callback;
        return this;
    }

    /**
     * Use your own callback function on success.
     *
     * @param callback
     *            the callback
     * @return the TPDCard
     */
    public TPDCard onSuccessCallback(final TPDCardGetPrimeSuccessCallback callback) {
        this.successCallback = callback;
        return this;
    }

    @Override
    public void onTaskFailed(int errorCode, String errorMessage, TPDAPIHelper.TPDAPI tpdApi) {
        // Only GetPrime results are forwarded; any other API value is logged and ignored.
        switch (tpdApi) {
            case GetPrime:
                if (this.failureCallback != null) {
                    this.failureCallback.onFailure(errorCode, errorMessage);
                }
                break;

            default:
                SDKLog.e(TPDCard.class.getSimpleName(), "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskSuccess(JSONObject task, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetPrime:
                // card_identifier, card.prime and cardinfo are required, and any missing one
                // throws. optJSONObject yields null rather than throwing when
                // merchant_reference_info is absent.
                try {
                    String cardIdentifier = task.getString("card_identifier");
                    String prime = task.getJSONObject("card").getString("prime");
                    TPDCardInfoDto cardInfo = TPDCardInfoDto.valueOf(task.getJSONObject("cardinfo"));
                    TPDMerchantReferenceInfoDto merchantReferencInfo = TPDMerchantReferenceInfoDto.valueOf(task.optJSONObject("merchant_reference_info")); // Optional

                    if (this.successCallback != null) {
                        this.successCallback.onSuccess(prime, cardInfo, cardIdentifier, merchantReferencInfo);
                    }
                } catch (JSONException e) {
                    // Any parse error is reported as ERROR_UNKNOWN; the exception's details are
                    // not passed on.
                    if (this.failureCallback != null) {
                        this.failureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, "Unknown Error");
                    }
                }
                break;

            default:
                SDKLog.e(TPDCard.class.getSimpleName(), "Wrong tpdApi:" + tpdApi);
                break;
        }
    }
}
