/*
 * Builds a one-choice list of bank payment plans, one radio row per plan, with an optional
 * bulleted notes area below it. setPaymentPlan rebuilds both the rows and radioButtonList. A tap
 * on a row unchecks every radio and tells the listener to show or hide direct pay from that plan's
 * isTapPay flag. It then checks the tapped radio. The getters read whichever entry is checked.
 * setListener must run before any tap or clearSelected call, because listener is lateinit.
 */
package tw.com.valrovio.ui.payment.method

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import tw.com.valrovio.R
import tw.com.valrovio.api.response.BankPlan
import tw.com.valrovio.api.response.PaymentNote
import tw.com.valrovio.databinding.CustomViewSelectPlanBinding
import tw.com.valrovio.databinding.ItemPaymentMethodBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIndentionTextWithDot
import tw.com.valrovio.extension.show

class SelectPlan @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs) {

    private lateinit var listener: SelectPlanListener
    private var binding: CustomViewSelectPlanBinding
    /**
     * Entries match the rows in order. After a tap at most one entry is checked, because all are
     * unchecked first.
     */
    private val radioButtonList: MutableList<RadioButtonAndKey> = mutableListOf()

    init {
        binding = CustomViewSelectPlanBinding.bind(
            inflate(
                context,
                R.layout.custom_view_select_plan,
                this
            )
        )

        binding.title.setTitleText(context.getString(R.string.select_payment_plan))
    }

    fun setListener(listener: SelectPlanListener) {
        this.listener = listener
    }

    fun setPaymentPlan(context: Context, planList: List<BankPlan>, paymentNoteList: List<PaymentNote>) {
        // Clearing views and list together lets a repeat call replace the rows instead of
        // appending to them.
        binding.planLinear.removeAllViews()
        radioButtonList.clear()

        planList.forEachIndexed { _, plan ->
            val itemBinding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(context))
            itemBinding.apply {
                methodName.text = plan.name
                methodImage.gone()
                // Each row's bottom divider is hidden only when no notes follow the list.
                if (paymentNoteList.isEmpty()) {
                    methodBottomLine.gone()
                }

                // The radio and the whole row share this handler, so a tap anywhere on the row
                // selects the plan.
                fun onClick(view: View) {
                    checkRadioButton(itemBinding.methodRadio, plan.isTapPay, plan.name)
                }

                methodRadio.setOnClickListener { onClick(it) }
                methodRadioLinear.setOnClickListener { onClick(it) }

                // The plan code is stored as text, and getPlanKey parses it back with toInt.
                radioButtonList.add(
                    RadioButtonAndKey(methodRadio, plan.code.toString(), plan.isTapPay)
                )
            }

            binding.planLinear.addView(itemBinding.root)
        }

        paymentNoteList.run {
            binding.remark.apply {
                when (isEmpty()) {
                    true -> gone()
                    else -> {
                        show()
                        setIndentionTextWithDot(paymentNoteList.map { it.note })
                    }
                }
            }
        }
    }

    fun clearSelected() {
        radioButtonList.forEach {
            it.radioBtn.isChecked = false
        }
        listener.hideDirectPay()
    }

    /**
     * Throws NoSuchElementException when nothing is checked, so check isSelectedAnyPlan first.
     */
    fun getPlanKey(): Int = radioButtonList.first { it.radioBtn.isChecked }.key.toInt()

    /**
     * Rows built here take plan.isTapPay, which also fills a non-null Boolean parameter, so the
     * assertion holds for them. It throws when nothing is checked.
     */
    fun getPlanIsTapPay(): Boolean = radioButtonList.first { it.radioBtn.isChecked }.isTapPay!!

    fun isSelectedAnyPlan(): Boolean = radioButtonList.any { it.radioBtn.isChecked }

    private fun checkRadioButton(
        radioBtn: RadioButton,
        isTapPay: Boolean,
        firebaseAnalyticSelectPlan: String
    ) {
        // This already calls hideDirectPay, so a non-TapPay plan hides twice. Checking the radio
        // last leaves only this one on.
        clearSelected()
        when (isTapPay) {
            true -> listener.showDirectPay(firebaseAnalyticSelectPlan)
            else -> listener.hideDirectPay()
        }
        radioBtn.isChecked = true
    }

    interface SelectPlanListener {
        fun showDirectPay(firebaseAnalyticSelectPlan: String)
        fun hideDirectPay()
    }
}
