package tech.velreto.tpdirect.api;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.velreto.tpdirect.R;
import tech.velreto.tpdirect.callback.TPDFormUpdateListener;
import tech.velreto.tpdirect.components.TPDEmailEditText;
import tech.velreto.tpdirect.components.TPDNameEnEditText;
import tech.velreto.tpdirect.components.TPDPhoneNumberEditText;
import tech.velreto.tpdirect.model.TPDStatus;
import tech.velreto.tpdirect.model.Validation;

/**
 * TPDCardholderForm (Class).
 * 提供元件讓使用者輸入CardHolder的資料  (Full names in English / Email Address / Phone number country code / Phone number)
 * 並可由使用者選擇需要哪些 Form Item (透過 setEmailColumn / setPhoneNumberColumn)
 * 並將值傳入TPDCardHolder (Class) 做後續的驗證即可.
 *
 */
public final class TPDCardholderForm extends LinearLayout implements View.OnKeyListener {

    private LayoutInflater inflater;

    private TPDNameEnEditText nameEnEditText;
    private TPDEmailEditText emailEditText;
    private TPDPhoneNumberEditText countryCodeEditText;
    private TPDPhoneNumberEditText phoneNumberEditText;
    private TextView dashTextView;

    private int defaultTextColor;
    private int errorTextColor = Color.RED;

    private TPDFormUpdateListener formUpdateListener;

    private TPDStatus status;

    /**
     * Indicate if show first name and last name or not.
     */
    private boolean nameEnEnabled = false;

    /**
     * Indicate if show email or not.
     */
    private boolean emailEnabled = false;

    /**
     * Indicate if show country code or not.
     */
    private boolean countryCodeEnabled = false;

    /**
     * Indicate if show phone number or not.
     */
    private boolean phoneNumberEnabled = false;

    /**
     * Every constructor inflates the layout and enables all columns, so a new form shows every
     * field.
     */
    public TPDCardholderForm(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public TPDCardholderForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public TPDCardholderForm(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Bind subviews to properties.
     *
     * @param view
     *            the view
     */
    private void bindViews(LinearLayout view) {
        // 取得指標
        this.nameEnEditText = (TPDNameEnEditText) view.findViewById(R.id.tpdCardHolderNameEnEditText);
        this.emailEditText = (TPDEmailEditText) view.findViewById(R.id.tpdCardHolderEmailEditText);
        this.countryCodeEditText = (TPDPhoneNumberEditText) view.findViewById(R.id.tpdCardHolderCountryCodeEditText);
        this.phoneNumberEditText = (TPDPhoneNumberEditText) view.findViewById(R.id.tpdCardHolderPhoneNumberEditText);
        this.dashTextView = (TextView) view.findViewById(R.id.tpdCardHolderDashTextView);

        this.nameEnEditText.setOnKeyListener(this);
        this.emailEditText.setOnKeyListener(this);
        this.countryCodeEditText.setOnKeyListener(this);
        this.phoneNumberEditText.setOnKeyListener(this);

        // The name field's default color becomes the normal color for all four fields in
        // updateTextColors.
        this.defaultTextColor = this.nameEnEditText.getTextColors().getDefaultColor();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // With attachToRoot true, inflate returns the root, which is this form itself.
        LinearLayout view = (LinearLayout) this.inflater.inflate(R.layout.tpd_cardholder_form, this, true);

        // Views must be bound before the column setters, which use the edit texts.
        bindViews(view);
        setNameEnColumn(true);
        setEmailColumn(true);
        setPhoneNumberColumn(true);
    }

    private int countryCodeStatus() {
        // Country Code 0 => valid, 2 => invalid
        if (this.countryCodeEnabled == true) {
            if ((this.emailEnabled == true) && (this.getEmail().length() > 0)
                    && (this.getCountryCode().length() == 0) && (this.getPhoneNumber().length() == 0)) {
                // 使用者有Email, 但沒有：Country Code, Phone Number -> valid
                return TPDStatus.STATUS_OK;
            }
            if ((this.getCountryCode().length() > 0) && Validation.isCountryCodeValid(this.getCountryCode().toString())) {
                return TPDStatus.STATUS_OK;
            } else {
                return TPDStatus.STATUS_ERROR;
            }
        } else {
            return TPDStatus.STATUS_OK;
        }
    }

    private int emailStatus() {
        // Email 0 => valid, 2 => invalid
        if (this.emailEnabled == true) {
            // An empty email is accepted when the country code and phone number both have text.
            // Only their length is checked here, not their validity.
            if ((this.phoneNumberEnabled == true) && (this.getCountryCode().length() > 0) && (this.getPhoneNumber().length() > 0)
                    && (this.getEmail().length() == 0)) {
                // 使用者有：Country Code, Phone Number，但沒有Email -> valid
                return TPDStatus.STATUS_OK;
            }
            return (this.getEmail().length() > 0) && Validation.isEmailValid(this.getEmail().toString()) ? TPDStatus.STATUS_OK : TPDStatus.STATUS_ERROR;
        } else {
            return TPDStatus.STATUS_OK;
        }
    }

    /**
     * Returns 0 for valid, 1 for empty, 2 for invalid. Only 2 is shown in the error color, so an
     * empty name is not highlighted.
     */
    private int nameEnStatus() {
        // Name 0 => valid, 1 => empty, 2 => invalid
        if (this.nameEnEnabled == true) {
            if (this.getNameEn().length() == 0) {
                return TPDStatus.STATUS_EMPTY;
            }
            return Validation.isNameEnValid(this.getNameEn().toString()) ? TPDStatus.STATUS_OK : TPDStatus.STATUS_ERROR;
        } else {
            return TPDStatus.STATUS_OK;
        }
    }

    private int phoneNumberStatus() {
        // Phone Number 0 => valid, 2 => invalid
        if (this.phoneNumberEnabled == true) {
            // This uses the same email-only exemption as countryCodeStatus, so filling just an
            // email makes both phone parts valid.
            if ((this.emailEnabled == true) && (this.getEmail().length() > 0) && (this.getCountryCode().length() == 0)
                    && (this.getPhoneNumber().length() == 0)) {
                // 使用者有Email, 但沒有：Country Code, Phone Number -> valid
                return TPDStatus.STATUS_OK;
            }
            return (this.getPhoneNumber().length() > 0) && Validation.isPhoneNumberValid(this.getPhoneNumber().toString()) ? TPDStatus.STATUS_OK : TPDStatus.STATUS_ERROR;
        }
        return TPDStatus.STATUS_OK;
    }

    /**
     * Every field's status is written to the shared TPDStatus before updateTextColors reads it
     * back, so the order matters.
     */
    private void notifyFormUpdated() {
        if (this.status == null) {
            this.status = TPDStatus.getInstance();
        }

        this.status.setNameEnStatus(nameEnStatus(), this.nameEnEnabled);
        this.status.setEmailStatus(emailStatus(), this.emailEnabled);
        this.status.setCountryCodeStatus(countryCodeStatus(), this.countryCodeEnabled);
        this.status.setPhoneNumberStatus(phoneNumberStatus(), this.phoneNumberEnabled);

        updateTextColors();

        if (this.formUpdateListener != null) {
            this.formUpdateListener.onFormUpdated(this.status);
        }
    }

    /**
     * Clears all input fields.
     */
    public void clearAll() {
        nameEnEditText.setText("");
        emailEditText.setText("");
        countryCodeEditText.setText("");
        phoneNumberEditText.setText("");
    }

    /**
     * Return phone number country code in StringBuffer.
     *
     * @return The phone number country code in StringBuffer.
     */
    StringBuffer getCountryCode() {
        return this.countryCodeEditText.getInputText();
    }

    /**
     * Return email address in StringBuffer.
     *
     * @return The email address in StringBuffer.
     */
    StringBuffer getEmail() {
        return this.emailEditText.getInputText();
    }

    /**
     * Return full names in English in StringBuffer.
     *
     * @return The full names in English in StringBuffer.
     */
    StringBuffer getNameEn() {
        return this.nameEnEditText.getInputText();
    }

    /**
     * Return phone number in StringBuffer.
     *
     * @return The phone number in StringBuffer.
     */
    StringBuffer getPhoneNumber() {
        return this.phoneNumberEditText.getInputText();
    }

    /**
     * Check if phone number country code is enabled or not.
     *
     * @return true, if enabled
     */
    public boolean isEnableCountryCode() {
        return this.countryCodeEnabled;
    }

    /**
     * Check if email address is enabled or not.
     *
     * @return true, if enabled
     */
    public boolean isEnableEmail() {
        return this.emailEnabled;
    }

    /**
     * Check if full names in English is enabled or not.
     *
     * @return true, if enabled
     */
    public boolean isEnableNameEn() {
        return this.nameEnEnabled;
    }

    /**
     * Check if phone number is enabled or not.
     *
     * @return true, if enabled
     */
    public boolean isEnablePhoneNumber() {
        return this.phoneNumberEnabled;
    }

    /**
     * 自定義的Key監聽器，方便使用者在欄位間跳移.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only events other than ACTION_DOWN are handled, so a key acts once on release. The
        // method always returns false, so the edit text still handles the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }

        switch (keyCode) {
            // Delete in an empty field moves focus to the previous field. The name field has no
            // predecessor.
            case KeyEvent.KEYCODE_DEL: // 按下 Delete
                if (v.getId() == this.emailEditText.getId() && this.emailEditText.getText().length() == 0) {
                    this.nameEnEditText.requestFocus();
                    return false;
                } else if (v.getId() == this.countryCodeEditText.getId() && this.countryCodeEditText.getText().length() == 0) {
                    this.emailEditText.requestFocus();
                    return false;
                } else if (v.getId() == this.phoneNumberEditText.getId() && this.phoneNumberEditText.getText().length() == 0) {
                    this.countryCodeEditText.requestFocus();
                    return false;
                }
        }
        return false;
    }

    /**
     * Enable email address.
     *
     * @param enable
     *            enable email address or not
     */
    public void setEmailColumn(boolean enable) {
        this.emailEnabled = enable;
        // A hidden field is also cleared, so the status methods see it as empty.
        this.emailEditText.setVisibility(this.emailEnabled ? View.VISIBLE : View.GONE);
        this.emailEditText.setText("");

        if (this.emailEnabled) {
            // Watchers are only ever added here, never removed. Each call with true adds another,
            // and notifyFormUpdated then runs once per watcher.
            this.emailEditText.addTPDTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    notifyFormUpdated();
                }
            });
        }
    }

    /**
     * Enable phone number country code and phone number.
     *
     * @param enable
     *            enable phone number country code and phone number or not
     */
    public void setPhoneNumberColumn(final boolean enable) {
        // One flag controls both the country code and the phone number, along with the dash
        // between them.
        this.countryCodeEnabled = enable;
        this.phoneNumberEnabled = enable;

        this.countryCodeEditText.setVisibility(this.countryCodeEnabled ? View.VISIBLE : View.GONE);
        this.dashTextView.setVisibility(this.phoneNumberEnabled ? View.VISIBLE : View.GONE);
        this.phoneNumberEditText.setVisibility(this.phoneNumberEnabled ? View.VISIBLE : View.GONE);

        // Both parts are cleared whether they are shown or hidden, so switching columns drops
        // earlier input.
        this.countryCodeEditText.setText("");
        this.phoneNumberEditText.setText("");

        if (enable) {
            this.countryCodeEditText.addTPDTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    notifyFormUpdated();
                }
            });

            this.phoneNumberEditText.addTPDTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    notifyFormUpdated();
                }
            });
        }
    }

    /**
     * Enable full names in English.
     *
     * @param enable
     *            enable full names in English or not
     */
    private void setNameEnColumn(boolean enable) {
        // Only initView calls this, always with true, so the name column is always enabled. Unlike
        // the other setters, it leaves the text as is.
        this.nameEnEnabled = enable;
        nameEnEditText.setVisibility(enable ? View.VISIBLE : View.GONE);

        if (enable) {
            nameEnEditText.addTPDTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    notifyFormUpdated();
                }
            });
        }
    }

    /**
     * Setup listener on form update.
     *
     * @param callback
     *            the update listener
     */
    public void setOnFormUpdateListener(TPDFormUpdateListener callback) {
        this.formUpdateListener = callback;
    }

    /**
     * The new color is applied on the next form update, not immediately.
     */
    public void setTextErrorColor(int color) {
        this.errorTextColor = color;
    }

    private void updateTextColors() {
        // Statuses 0 and 1 both use the default color; only 2 uses the error color.
        nameEnEditText.setTextColor(this.status.getNameEnStatus() == TPDStatus.STATUS_ERROR ? this.errorTextColor : this.defaultTextColor);
        emailEditText.setTextColor(this.status.getEmailStatus() == TPDStatus.STATUS_ERROR ? this.errorTextColor : this.defaultTextColor);
        countryCodeEditText.setTextColor(this.status.getCountryCodeStatus() == TPDStatus.STATUS_ERROR ? this.errorTextColor : this.defaultTextColor);
        phoneNumberEditText.setTextColor(this.status.getPhoneNumberStatus() == TPDStatus.STATUS_ERROR ? this.errorTextColor : this.defaultTextColor);
    }
}
