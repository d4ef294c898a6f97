/*
 * Runs a reusable, non-cancelable full-screen AlertDialog where the user types a coin amount in
 * units of ten against a known total, and can also pick a redeem mode from a
 * ColaCoinsSelectCustomView. Call setDialog first to build the binding and the dialog. Before each
 * use, call setData to reset the input and wire the listeners, then call showDialog. Each text
 * change updates the warning state and calls updateConfirmBtn, which enables confirm only when the
 * mode and amount checks both pass. Confirm passes the input times ten and the mode string to the
 * listener, then dismisses the dialog.
 */
package tw.com.valrovio.ui.common.cola_coins

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewColaCoinsDialogBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaCoinsSelectCustomView
import tw.com.valrovio.ui.common.SelectType

class ColaCoinsDialogView : ColaCoinsSelectCustomView.ColaCoinsSelectListener {

    private lateinit var context: Context
    /**
     * This is the spending limit: the entered count times ten must not exceed it.
     */
    private var coinsNumber = 0
    /**
     * When true, the selector is shown and a mode must be picked before confirm works.
     */
    private var optionMark = false
    /**
     * Lets the watcher change the warning UI only when the value crosses the limit, not on every
     * keystroke.
     */
    private var isWarning = false

    private lateinit var binding: CustomViewColaCoinsDialogBinding
    private lateinit var dialog: AlertDialog
    private lateinit var listener: ColaCoinsDialogViewListener

    private var redeemMode = ""
    /**
     * Kept so the previous watcher can be removed before a new one is added. Without this, each
     * setData call would stack another watcher on the field.
     */
    private var inputWatcher: TextWatcher? = null

    interface ColaCoinsDialogViewListener {
        fun onConfirmBtnClick(coinsNumber: Int, redeemMode: String)
    }

    fun setDialog(context: Context) {
        this.context = context
        binding = CustomViewColaCoinsDialogBinding.bind(
            View.inflate(context, R.layout.custom_view_cola_coins_dialog, null)
        )
        val alertDialogBuilder = AlertDialog.Builder(context).setView(binding.root)

        dialog = alertDialogBuilder.create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setBackgroundDrawableResource(R.color.transparent)
            // With setCancelable(false), only the cancel and confirm buttons close the dialog.
            setCancelable(false)
        }
    }

    fun setData(number: Int, mark: Boolean, listener: ColaCoinsDialogViewListener) {
        this.coinsNumber = number
        this.optionMark = mark
        this.listener = listener
        // A watcher left from an earlier setData is still attached here, so this setText runs it
        // against the new coinsNumber before isWarning is reset.
        binding.inputColaCoinsCount.setText("")
        this.isWarning = false
        this.redeemMode = ""

        setCoinsNumber()
        setRedeemModeViewIsShow()
        setCancelBtnClick()
        // Confirm starts inactive on each use and becomes active only through updateConfirmBtn.
        setConfirmBtnUnClickable()
        setInputListener()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        dialog.show()
    }

    private fun initColaCoinsSelect() {
        binding.colaCoinsSelect.setListener(this)
        binding.colaCoinsSelect.initData()
    }

    private fun setCoinsNumber() {
        binding.totalNumber.text = context.getString(R.string.cola_coins_total_hint, coinsNumber)
    }

    private fun setRedeemModeViewIsShow() {
        when (optionMark) {
            true -> {
                initColaCoinsSelect()
                binding.colaCoinsSelect.show()
            }
            false -> binding.emptyMarginView.show()
        }
    }

    private fun setInputListener() {
        setInputEntryListener()
        setInputFocusListener()
    }

    private fun setInputFocusListener() {
        // When focus is lost, the hint reappears only for an empty or zero value, and
        // singleDigitZero and the total show only for a non-zero value.
        binding.inputColaCoinsCount.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> {
                    binding.inputColaCoinsHint.gone()
                    binding.singleDigitZero.show()
                    binding.totalNumber.show()
                }
                false -> {
                    binding.inputColaCoinsHint.setIsShow(!checkInputHasValue())
                    binding.singleDigitZero.setIsShow(checkInputHasValue())
                    binding.totalNumber.setIsShow(checkInputHasValue())
                }
            }
        }

        // whole body of layout set request input focus, to input cola coins number
        binding.colaCoinsInputLayout.setOnClickListener {
            binding.inputColaCoinsCount.requestFocus()

            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.inputColaCoinsCount, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun setInputEntryListener() {
        inputWatcher?.let { binding.inputColaCoinsCount.removeTextChangedListener(it) }
        inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // the input is in units of ten coins
                val realCoinsCount = if (s.isNullOrEmpty()) 0 else s.toString().toInt() * 10

                // Only crossing the limit changes the UI. For example, with coinsNumber 100,
                // typing 11 (110) shows the alert and recolors the total, and deleting back to 1
                // (10) hides it.
                when (!isWarning) {
                    true -> {
                        if (realCoinsCount > coinsNumber) {
                            val warning = context.getString(R.string.cola_coins_alert, coinsNumber)
                            setInputErrorNumber(warning)
                            binding.totalNumber.setTextColor(getColorStateList("#d6001c"))
                            isWarning = true
                        }
                    }
                    false -> {
                        if (realCoinsCount <= coinsNumber) {
                            hideInputErrorNumber()
                            binding.totalNumber.setTextColor(getColorStateList("#b4b4b4"))
                            isWarning = false
                        }
                    }
                }

                // This runs on every change, so confirm always reflects the current text.
                updateConfirmBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }.also { binding.inputColaCoinsCount.addTextChangedListener(it) }
    }

    private fun setInputErrorNumber(errorText: String) {
        binding.inputErrorText.show()
        binding.inputErrorText.text = errorText
    }

    private fun hideInputErrorNumber() {
        binding.inputErrorText.gone()
        binding.inputErrorText.text = ""
    }

    private fun setCancelBtnClick() {
        binding.cancelBtn.setOnClickListener { dismissDialog() }
    }

    private fun setConfirmBtnClickable() {
        binding.confirmBtn.setTextColor(getColorStateList("#84329B"))
        binding.confirmBtn.setOnClickListener {
            // getCoinsNumber reads the field at click time.
            listener.onConfirmBtnClick(getCoinsNumber(), redeemMode)
            dismissDialog()
        }
    }

    private fun setConfirmBtnUnClickable() {
        binding.confirmBtn.setTextColor(getColorStateList("#d6d6d6"))
        // An empty click listener is what makes confirm inactive: a click does nothing.
        binding.confirmBtn.setOnClickListener {

        }
    }

    override fun onColaCoinsSelectItemClick(type: SelectType) {
        redeemMode = when (type) {
            SelectType.SPLIT -> "均分"
            SelectType.FIRST -> "首位"
        }
        updateConfirmBtn()
    }

    private fun updateConfirmBtn() {
        // Confirm is reset to inactive first, so any failing check leaves it that way.
        setConfirmBtnUnClickable()

        if (checkRedeemModeIsOK()) {
            if (checkCoinsInputEntryIsOK()) {
                setConfirmBtnClickable()
            }
        }
    }

    private fun checkCoinsInputEntryIsOK(): Boolean {
        return if (checkInputHasValue()) {
            checkInputCountIsOK()
        } else {
            false
        }
    }

    private fun checkRedeemModeIsOK(): Boolean {
        return when (optionMark) {
            true -> redeemMode.isNotEmpty()
            // Without the selector, an empty redeemMode is accepted.
            false -> true
        }
    }

    private fun checkInputHasValue(): Boolean {
        return if (binding.inputColaCoinsCount.text.isNullOrEmpty()) {
            false
        } else {
            // Zero counts as no value, so input such as 0 or 00 keeps confirm inactive.
            binding.inputColaCoinsCount.text.toString().toInt() != 0
        }
    }

    private fun checkInputCountIsOK(): Boolean {
        // For example, with coinsNumber 100, input up to 10 passes and 11 (110) fails.
        return binding.inputColaCoinsCount.text.toString().toInt() * 10 <= coinsNumber
    }

    private fun getCoinsNumber(): Int {
        return binding.inputColaCoinsCount.text.toString().toInt() * 10
    }

    private fun getColorStateList(colorString: String): ColorStateList =
        ColorStateList.valueOf(parseColor(colorString))


    /**
     * A missing leading # is added, and any parse failure falls back to a fixed default color
     * instead of throwing.
     */
    private fun parseColor(colorString: String): Int {
        return try {
            if (colorString.contains("#"))
                Color.parseColor(colorString)
            else
                Color.parseColor("#$colorString")
        } catch (e: Exception) {
            Color.parseColor("#333333")
        }
    }
}
