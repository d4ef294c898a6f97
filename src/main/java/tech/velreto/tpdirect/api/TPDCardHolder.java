/*
 * Fetches a prime for cardholder contact data (English name, email, phone country code and phone
 * number) instead of card data. The flow mirrors TPDCard: setup(form) binds a TPDCardholderForm,
 * and callbacks are set through setters that return this. getPrime then copies the form's fields
 * into the StringBuffers, and createToken sends them, with the app ID and key from TPDSetup, to
 * TPDAPIHelper.getCardHolderPrime. The reply returns through onTaskSuccess or onTaskFailed, which
 * route it to the registered callbacks.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetCardHolderPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDGetCardHolerPrimeSuccessCallback;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.model.TPDStatus;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * 用來取得CardHolder的Prime碼, 讓使用者授權Card Holder的資料.
 *
 */
public final class TPDCardHolder implements TPDTaskListener {

    private Context context;
    private TPDSetup setup;
    /**
     * May be null; each call site checks before use.
     */
    private TPDGetCardHolderPrimeFailureCallback failureCallback;
    private TPDGetCardHolerPrimeSuccessCallback successCallback;

    /**
     * Null when built with the public constructor, which makes getPrime report
     * ERROR_TPDFORM_NOT_SET.
     */
    private TPDCardholderForm form;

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
     * Setup.
     *
     * @param context
     *            the context
     */
    public TPDCardHolder(Context context,
                          StringBuffer nameEn, StringBuffer email,
                          StringBuffer countryCode, StringBuffer phoneNumber) {
        // With a null context the constructor returns before assigning any field.
        if (context == null) {
            return;
        }

        this.context = context;

        // A null buffer becomes an empty one; a non-null one is kept by reference, so getPrime
        // overwrites the caller's buffer.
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
    private void setForm(TPDCardholderForm form) {
        this.form = form;
    }

    /**
     * Returns null for a null form; otherwise builds the holder with four empty buffers and binds
     * the form.
     */
    public static TPDCardHolder setup(TPDCardholderForm form) {
        if (form == null) {
            return null;
        }

        TPDCardHolder cardHolder = new TPDCardHolder(form.getContext(),
                new StringBuffer(), new StringBuffer(),
                new StringBuffer(), new StringBuffer());
        cardHolder.setForm(form);

        return cardHolder;
    }

    /**
     * Requests a card holder prime with the stored card holder information.
     */
    public void createToken() {
        // Unlike the card request, no device ID is sent, only the four contact buffers and
        // credentials.
        TPDAPIHelper.getCardHolderPrime(this.context, setup.getAppID(), setup.getAppKey(),
                this.nameEn, this.email, this.countryCode, this.phoneNumber, this);
    }

    /**
     * Get Prime.
     */
    public void getPrime() {
        if (this.form == null) {
            // No input form.
            if (this.failureCallback != null) {
                this.failureCallback.onFailure(TPDErrorConstants.ERROR_TPDFORM_NOT_SET, "Input form not set");
            }
            return;
        }

        // When the shared TPDStatus blocks a cardholder prime, this returns silently with no
        // callback.
        if (TPDStatus.getInstance().isCanGetCardHolderPrime() == false) {
            return;
        }

        // Each buffer is cleared before the enable check, so a disabled column is always sent
        // empty rather than keeping older text.
        this.nameEn.delete(0, this.nameEn.length());
        if (form.isEnableNameEn()) {
            this.nameEn.append(form.getNameEn());
        }

        this.email.delete(0, this.email.length());
        if (form.isEnableEmail()) {
            this.email.append(form.getEmail());
        }

        this.countryCode.delete(0, this.countryCode.length());
        if (form.isEnableCountryCode()) {
            this.countryCode.append(form.getCountryCode());
        }

        this.phoneNumber.delete(0, this.phoneNumber.length());
        if (form.isEnablePhoneNumber()) {
            this.phoneNumber.append(form.getPhoneNumber());
        }

        this.createToken();
    }

    /**
     * Use your own callback function for failure.
     *
     * @param callback
     *            the callback
     */
    public TPDCardHolder onFailureCallback(final TPDGetCardHolderPrimeFailureCallback callback) {
        this.failureCallback = callback;
        return this;
    }

    /**
     * Use your own callback function on success.
     *
     * @param callback
     *            the callback
     */
    public TPDCardHolder onSuccessCallback(final TPDGetCardHolerPrimeSuccessCallback callback) {
        this.successCallback = callback;
        return this;
    }

    @Override
    public void onTaskFailed(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        // Only GetCardholderPrime results reach the callback; other API values are logged.
        switch (tpdApi) {
            case GetCardholderPrime:
                if (this.failureCallback != null) {
                    this.failureCallback.onFailure(status, message);
                }
                break;

            default:
                SDKLog.e(TPDCardHolder.class.getSimpleName(), "Wrong tpdApi:" + tpdApi);
                break;
        }
    }

    @Override
    public void onTaskSuccess(JSONObject task, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetCardholderPrime:
                try {
                    // Expects prime at the top level of the reply; if it is missing, the catch
                    // below reports ERROR_UNKNOWN.
                    String prime = task.getString("prime");
                    if (this.successCallback != null) {
                        this.successCallback.onSuccess(prime);
                    }
                } catch (JSONException e) {
                    if (this.failureCallback != null) {
                        this.failureCallback.onFailure(TPDErrorConstants.ERROR_UNKNOWN, "Unknown Error");
                    }
                }
                break;

            default:
                SDKLog.e(TPDCardHolder.class.getSimpleName(), "Wrong tpdApi:" + tpdApi);
                break;
        }
    }
}
