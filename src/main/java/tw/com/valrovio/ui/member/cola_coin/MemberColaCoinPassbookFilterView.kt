/*
 * A filter panel where the user enters an order number and picks category chips, then reports the
 * choice through a listener. set must be called first, because it fills the chips and wires the
 * cancel, reset and confirm buttons and the length filter. The last confirmed order number is kept
 * so that cancel can put the field back to it. The chip group restores its own previous selection.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMemberColaCoinPassbookFilterBinding
import tw.com.valrovio.extension.clear
import tw.com.valrovio.model.chip.ChipGroup

class MemberColaCoinPassbookFilterView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val v: CustomViewMemberColaCoinPassbookFilterBinding = CustomViewMemberColaCoinPassbookFilterBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var orderNo: String = ""
    private var listener: MemberColaCoinPassbookFilterViewListener? = null
    private var maxLengthToast: Toast? = null

    fun set(filterData: List<ChipGroup>, listener: MemberColaCoinPassbookFilterViewListener) {
        this.listener = listener
        v.chipGroup.setChipGroupData(data = filterData)

        v.cancel.setOnClickListener {
            returnToPreviousFilterCondition()
            listener.onCancelClick()
        }

        // Reset only clears the controls and does not call the listener, so nothing is applied
        // until confirm.
        v.reset.setOnClickListener {
            resetToDefaultFilterCondition()
        }

        // Rejects the whole edit when the result would be longer than seven characters. For
        // example, with six characters in the field, pasting two gives 6 - 0 + 2 = 8, so the
        // filter returns an empty string and nothing is inserted.
        v.orderNo.filters = arrayOf(InputFilter { _, start, end, dest, dstart, dend ->
            val newLength = dest.length - (dend - dstart) + (end - start)

            if (newLength > ORDER_NO_MAX_LENGTH) {
                // Cancels any toast still showing, so repeated over-length input does not queue up
                // toasts.
                maxLengthToast?.cancel()
                maxLengthToast = Toast.makeText(context, context.getString(R.string.please_enter_up_to_seven_no), Toast.LENGTH_SHORT)
                maxLengthToast?.show()

                return@InputFilter ""
            } else {
                return@InputFilter null
            }
        })

        v.confirm.setOnClickListener {
            val orderNo = v.orderNo.text.trim().toString()

            // One or two characters are rejected with a toast. An empty field passes and is sent
            // as an empty string.
            if (0 < orderNo.length && orderNo.length < ORDER_NO_MIN_LENGTH) {
                Toast.makeText(context, context.getString(R.string.please_enter_at_least_three_no), Toast.LENGTH_SHORT).show()
            } else {
                saveOrderNo(orderNo = orderNo)

                listener.onConfirmClick(
                    orderNo = orderNo,
                    categoryList = v.chipGroup.getCheckedChipList()
                )
            }
        }
    }

    private fun saveOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    private fun resetToDefaultFilterCondition() {
        v.chipGroup.resetToDefaultSelectionStatus()
        v.orderNo.clear()
        v.orderNo.clearFocus()
    }

    fun returnToPreviousFilterCondition() {
        v.orderNo.setText(orderNo)
        v.chipGroup.restoreToPreviousSelectionStatus()
    }

    interface MemberColaCoinPassbookFilterViewListener {
        fun onCancelClick()
        fun onConfirmClick(orderNo: String, categoryList: List<String>)
    }

    companion object {
        private const val ORDER_NO_MAX_LENGTH = 7
        private const val ORDER_NO_MIN_LENGTH = 3
    }
}
