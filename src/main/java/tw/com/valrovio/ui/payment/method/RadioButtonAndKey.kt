/*
 * Pairs a radio button with its plan code text and optional isTapPay flag.
 */
package tw.com.valrovio.ui.payment.method

import android.widget.RadioButton

data class RadioButtonAndKey(
    val radioBtn: RadioButton,
    val key: String,
    val isTapPay: Boolean? = null
)
