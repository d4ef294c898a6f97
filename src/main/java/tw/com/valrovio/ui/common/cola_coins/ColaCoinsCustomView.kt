/*
 * Shows a cola coin balance, lets the user pick an amount in a ColaCoinsDialogView and shows the
 * resulting discount, reporting each action to a ColaCoinsListener. The host calls setListener and
 * setHasPaxNumber, then setColaCoinsDetailData, which picks the usable or unusable layout and
 * stores the redeem ratio and option flag. A dialog confirmation goes through onConfirmBtnClick to
 * the listener, and the host then calls setResult to show the chosen amount and discount. The
 * saved icon and colour let resetColaCoinsStatus undo the dimmed look that
 * setCanNotUseWithPromoStatus applies.
 */
package tw.com.valrovio.ui.common.cola_coins

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.databinding.CustomViewColaCoinsBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show

class ColaCoinsCustomView : ConstraintLayout, ColaCoinsDialogView.ColaCoinsDialogViewListener {

    interface ColaCoinsListener {
        fun onColaCoinsUseButtonClick(number: Int, redeemMode: String)
        fun onColaCoinsClearBtnClick()
        fun onPaxNumberError()
    }

    /**
     * Must be set through setListener before any click or dialog confirmation, because reading an
     * unset lateinit property throws.
     */
    private lateinit var listener: ColaCoinsListener
    private var hasPaxNumber: Boolean = false
    private var optionMark: Boolean = false
    /**
     * Stays null until setColaCoinsDetailData runs with useCoinMark true, so setResult is only
     * valid after that, since showDynamicDiscount reads it with !!.
     */
    private var redeemRatio: Int? = null
    /**
     * initIcon and initColor are written only by storeInitStatus and read by setBackgroundInit, so
     * the normal look can be restored after being dimmed.
     */
    private var initIcon: Int = 0
    private var initColor: String = ""

    private val binding: CustomViewColaCoinsBinding =
        CustomViewColaCoinsBinding.bind(inflate(context, R.layout.custom_view_cola_coins, this))

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onConfirmBtnClick(coinsNumber: Int, redeemMode: String) {
        listener.onColaCoinsUseButtonClick(coinsNumber, redeemMode)
    }

    fun setColaCoinsDetailData(colaCoinsDetail: ColaCoin, activity: Activity) {
        if (colaCoinsDetail.remark.isNotEmpty()) {
            setColaCoinsRemark(colaCoinsDetail.remark)
            binding.colaCoinsRemark.show()
        }
        // The use layout follows the remark's current visibility; an empty remark never hides the
        // remark view, so the layout XML or an earlier call decides it then.
        binding.colaCoinsUseLayout.setIsShow(binding.colaCoinsRemark.visibility == View.VISIBLE)

        val useCoinMark = colaCoinsDetail.useCoinMark
        binding.colaCoinsEnoughLayout.setIsShow(useCoinMark)
        binding.colaCoinsNotEnoughLayout.setIsShow(!useCoinMark)
        binding.colaCoinsInputLayout.setIsShow(useCoinMark)

        if (useCoinMark) {
            setColaCoinsUsableLayout()
            // Strips non-digits so the balance text can become the dialog's maximum, e.g. "1,250"
            // gives "1250". The click lambda captures this value, so the limit is fixed at setup.
            val limitCoinInput = colaCoinsDetail.currentColaCoins.removeFormatting()
            redeemRatio = colaCoinsDetail.redeemRatio
            optionMark = colaCoinsDetail.optionMark
            binding.colaCoinsCount.text = colaCoinsDetail.currentColaCoins
            binding.colaCoinsInputLayout.setOnClickListener {
                // When optionMark is set, the dialog opens only if setHasPaxNumber(true) was
                // called first; otherwise the listener is told about the pax number error.
                if (checkPaxNumberAndOptionMark()) {
                    val dialog = ColaCoinsDialogView()
                    dialog.setDialog(activity)
                    dialog.setData(limitCoinInput.toInt(), optionMark, this@ColaCoinsCustomView)
                    dialog.showDialog()
                } else {
                    listener.onPaxNumberError()
                }
            }
        } else {
            setColaCoinsUnusableLayout(colaCoinsDetail.currentColaCoins)
        }
        // The clear button is wired in both branches. It resets the shown discount before
        // notifying the listener.
        setClearButtonClickListener()
    }

    /**
     * Called by the host after onColaCoinsUseButtonClick; coinsNumber drives the discount shown
     * below the entered text.
     */
    fun setResult(resultText: String, coinsNumber: Int) {
        binding.inputColaCoinsCount.show()
        binding.inputColaCoinsCount.text = resultText
        binding.inputColaCoinsHint.gone()
        binding.clearInputCoinsClickLayout.show()
        showDynamicDiscount(coinsNumber)
    }

    /**
     * Returns false only when optionMark is true and no pax number has been set.
     */
    private fun checkPaxNumberAndOptionMark(): Boolean {
        return if (optionMark) {
            hasPaxNumber
        } else true
    }

    fun setListener(listener: ColaCoinsListener) {
        this.listener = listener
    }

    fun setHasPaxNumber(hasPaxNumber: Boolean) {
        this.hasPaxNumber = hasPaxNumber
    }

    /**
     * Dims the icon and title, shows the error and clears any discount; resetColaCoinsStatus
     * undoes everything except the cleared discount.
     */
    fun setCanNotUseWithPromoStatus(errorText: String) {
        setBackgroundDark()
        binding.errorText.text = errorText
        binding.errorText.show()
        binding.colaCoinsStatusLayout.gone()
        binding.colaCoinsUseLayout.gone()
        clearColaCoinsDiscount()
    }

    fun clearColaCoinsDiscount() {
        binding.inputColaCoinsHint.show()
        binding.clearInputCoinsClickLayout.gone()
        binding.inputColaCoinsCount.text = ""
        binding.coinsDiscount.text = "$ 0"
        binding.discountLayout.gone()
    }

    fun resetColaCoinsStatus() {
        setBackgroundInit()
        binding.errorText.text = ""
        binding.errorText.gone()
        binding.colaCoinsStatusLayout.show()
        binding.colaCoinsUseLayout.show()
    }

    private fun showDynamicDiscount(coinsNumber: Int) {
        // Integer division counts only whole blocks of 10 coins, e.g. 125 coins with ratio 2 gives
        // (125 / 10) * 2 = 24.
        val discountValue = (coinsNumber / 10) * redeemRatio!!
        binding.coinsDiscount.text = "$ $discountValue"
        binding.discountLayout.show()
    }

    private fun setColaCoinsUsableLayout() {
        storeInitStatus(R.drawable.cola_coin_plus, "#333333")
        setBackgroundInit()
    }

    private fun setColaCoinsUnusableLayout(coinsStatus: String) {
        binding.colaCoinsNotEnoughText.text = coinsStatus
        storeInitStatus(R.drawable.cola_coin_plus_disable, "#b4b4b4")
        setBackgroundInit()
    }

    private fun storeInitStatus(icon: Int, color: String) {
        initIcon = icon
        initColor = color
    }

    private fun setBackgroundDark() {
        binding.colaCoinsImage.setImageResource(R.drawable.cola_coin_plus_disable)
        binding.colaCoinsTitle.setTextColor(getColorStateList("#b4b4b4"))
    }

    private fun setBackgroundInit() {
        binding.colaCoinsImage.setImageResource(initIcon)
        binding.colaCoinsTitle.setTextColor(getColorStateList(initColor))
    }

    private fun setColaCoinsRemark(remark: String) {
        binding.colaCoinsRemark.text = remark
    }

    private fun setClearButtonClickListener() {
        binding.clearInputCoinsClickLayout.setOnClickListener {
            clearColaCoinsDiscount()
            listener.onColaCoinsClearBtnClick()
        }
    }

    /**
     * Removes every non-digit character and returns "0" when nothing is left, so the later toInt
     * gets a numeric string.
     */
    private fun String.removeFormatting(): String {
        return replace("\\D".toRegex(), "").ifEmpty {
            "0"
        }
    }

    private fun getColorStateList(color: String): ColorStateList {
        return ColorStateList.valueOf(parseColor(color))
    }

    /**
     * Accepts colours with or without a leading "#", e.g. "b4b4b4" becomes "#b4b4b4". Any parse
     * failure falls back to #333333.
     */
    private fun parseColor(color: String): Int {
        return try {
            if (color.contains("#")) {
                Color.parseColor(color)
            } else {
                Color.parseColor("#$color")
            }
        } catch (e: Exception) {
            Color.parseColor("#333333")
        }
    }
}
