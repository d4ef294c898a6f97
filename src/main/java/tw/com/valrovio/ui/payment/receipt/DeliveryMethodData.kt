/*
 * Holds a nullable radio button together with two boolean remark flags.
 */
package tw.com.valrovio.ui.payment.receipt

import android.widget.RadioButton

data class DeliveryMethodData(
    val radioButton: RadioButton?,
    val addressRemark: Boolean,
    val idNoRemark: Boolean
)
