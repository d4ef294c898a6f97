/*
 * Shows an order's country travel tickets, lets the user check a new ticket by code and id, and
 * submits the selected tickets once the checkbox is ticked. Intent extras feed
 * presenter.getInitial, and the presenter answers through the View callbacks. Each
 * updateCouponList call rebuilds the rows and rebinds the check and use buttons to that list. Row
 * taps flip isUsing on the list items themselves, and useCoupon later receives those same objects.
 * The use button is enabled only when the checkbox is ticked and isAnyCouponUsing is true.
 */
package tw.com.valrovio.ui.payment.coupon

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.CountryTravelTicketDetail
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentCouponCountryTravelBinding
import tw.com.valrovio.databinding.ItemPaymentCouponCountryTravelTicketBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.hideKeyboard
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Implements the contract View, so the presenter drives every screen update and this class only
 * forwards user input.
 */
class CountryTravelTicketActivity : BaseActivity(), CountryTravelTicketContract.View {
    //Widget
    private lateinit var binding: ActivityPaymentCouponCountryTravelBinding
    private lateinit var progressDialog: ProgressDialog

    //Object
    private lateinit var presenter: CountryTravelTicketContract.Presenter

    //Data
    private lateinit var orderNo: String
    private lateinit var couponType: String
    private lateinit var payItemList: List<String>

    /**
     * True when at least one ticket in the latest list has isUsing set; it is recomputed on every
     * list refresh and every row tap.
     */
    private var isAnyCouponUsing = false

    /**
     * The extra keys are read back in onCreate.
     */
    companion object {
        const val ORDER_NO = "CountryTravelTicketActivity_orderNo"
        const val COUPON_TYPE = "CountryTravelTicketActivity_couponType"
        const val PAY_ITEM_LIST = "CountryTravelTicketActivity_payItemList"

        /**
         * Passed to setResult when tickets are used successfully, so the calling screen can detect
         * it.
         */
        const val COUNTRY_TRAVEL_TICKET_ADD_SUCCESS_RESULT_CODE = 1

        /**
         * Builds the launch intent; payItemList is wrapped with Parcels because a plain List
         * cannot be put into a Bundle as a Parcelable.
         */
        fun getIntent(
            context: Context,
            orderNo: String,
            couponType: String,
            payItemList: List<String>,
        ): Intent {
            return Intent(context, CountryTravelTicketActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(ORDER_NO, orderNo)
                bundle.putString(COUPON_TYPE, couponType)
                bundle.putParcelable(PAY_ITEM_LIST, Parcels.wrap(payItemList))
                this.putExtras(bundle)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCouponCountryTravelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Not cancelable, so the user cannot dismiss it while a presenter request is running.
        progressDialog = ProgressDialog(this)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // Tapping the label toggles the checkbox, which fires the listener below.
        binding.checkBoxText.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        // The use button state is re-evaluated whenever the checkbox changes.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateButtonState()
        }

        setupHideKeyboardListener(binding.root, this)

        presenter = CountryTravelTicketPresenter(lifecycleScope, this, this)

        // Missing extras fall back to empty strings and an empty list, so getInitial still runs.
        orderNo = intent.getStringExtra(ORDER_NO) ?: ""
        couponType = intent.getStringExtra(COUPON_TYPE) ?: ""
        payItemList = Parcels.unwrap(intent?.getParcelableExtra(PAY_ITEM_LIST)) ?: listOf()

        // 取得初始資料
        presenter.getInitial(orderNo, couponType, payItemList)
    }

    override fun onApiFail(alertMsg: String) {
        Toast.makeText(this, alertMsg, Toast.LENGTH_LONG).show()
    }

    override fun onNetWorkError() {
        Toast.makeText(
            this,
            "${getString(R.string.network_link_fail_3)}，${getString(R.string.network_link_fail_2)}",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showErrorMsg(errorMsg: String) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
    }

    override fun setNote(note: String) {
        binding.note.setHtml(note)
    }

    /**
     * Rebuilds the screen for a new ticket list. For example, with three tickets where one is used
     * and one has isUsing set, isAnyCouponUsing becomes true, the used row shows only usedCode,
     * and the other two rows are tappable.
     */
    override fun updateCouponList(couponList: List<CountryTravelTicketDetail>) {
        isAnyCouponUsing = couponList.any { it.isUsing }
        updateButtonState()
        // Clears the code and id_2 inputs so a code that was already checked does not stay in the
        // fields after the refresh.
        binding.code.setText("")
        binding.id_2.setText("")
        hideKeyboard(binding.root)

        if (couponList.isEmpty()) {
            binding.couponListTitle.gone()
            binding.couponListLinear.gone()
        } else {
            binding.couponListTitle.show()
            binding.couponListLinear.show()
            // Old rows are removed first, so repeated refreshes do not duplicate tickets.
            binding.couponListLinear.removeAllViews()

            for (countryTravelTicket in couponList) {
                val couponBinding =
                    ItemPaymentCouponCountryTravelTicketBinding.bind(
                        View.inflate(
                            this,
                            R.layout.item_payment_coupon_country_travel_ticket,
                            null
                        )
                    )

                // Used tickets get no checkbox and no click listener, so they can never be
                // selected.
                if (countryTravelTicket.isUsed) {
                    couponBinding.ticketColorLine.setBackgroundResource(R.drawable.special_bg_left_radius_4dp_d6d6d6)
                    couponBinding.code.invisible()
                    couponBinding.id.invisible()
                    couponBinding.idHint.invisible()
                    couponBinding.checkBox.gone()
                    couponBinding.used.show()
                    couponBinding.usedCode.show()
                    couponBinding.usedCode.text = countryTravelTicket.code
                } else {
                    couponBinding.ticketColorLine.setBackgroundResource(R.drawable.special_bg_left_radius_4dp_fc4c02)
                    couponBinding.code.show()
                    couponBinding.id.show()
                    couponBinding.checkBox.show()
                    couponBinding.used.gone()
                    couponBinding.usedCode.gone()
                    couponBinding.code.text = countryTravelTicket.code
                    couponBinding.id.text = countryTravelTicket.idLastFour

                    setCheckBoxImage(couponBinding.checkBox, countryTravelTicket.isUsing)
                    couponBinding.root.setOnClickListener {
                        // Mutates the list item directly; this selection reaches useCoupon only
                        // because the same list objects are passed on.
                        countryTravelTicket.isUsing = !countryTravelTicket.isUsing
                        setCheckBoxImage(couponBinding.checkBox, countryTravelTicket.isUsing)
                        // Checks the whole list, so deselecting one row keeps the button enabled
                        // if another row is still selected.
                        isAnyCouponUsing = couponList.any { it.isUsing }
                        updateButtonState()
                    }
                }

                binding.couponListLinear.addView(couponBinding.root)
            }
        }

        // Rebinds the buttons on every refresh so check and use always send the latest list.
        updateButtonListener(couponList)
    }


    override fun useCouponSuccess() {
        Toast.makeText(this, getString(R.string.use_country_travel_success), Toast.LENGTH_LONG)
            .show()
        setResult(COUNTRY_TRAVEL_TICKET_ADD_SUCCESS_RESULT_CODE)
        finish()
    }

    override fun showProgressDialog(message: String) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    override fun hideProgressDialog() {
        // Only dismisses when the dialog is actually showing.
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    private fun updateButtonListener(couponList: List<CountryTravelTicketDetail>) {
        binding.check.setOnClickListener {
            val code = binding.code.text.toString()
            val id = binding.id_2.text.toString()
            // Sends the raw field text; the presenter handles any validation.
            presenter.checkCoupon(orderNo, couponType, code, id, couponList)
        }

        binding.use.setOnClickListener {
            // Rechecked here because setOnClickListener makes the view clickable again, so the
            // isClickable flag alone does not block taps.
            if (isCanUseCoupon()) {
                presenter.useCoupon(orderNo, couponType, couponList, payItemList)
            }
        }
    }

    /**
     * Clickability and background colour both follow isCanUseCoupon.
     */
    private fun updateButtonState() {
        binding.use.isClickable = isCanUseCoupon()

        if (isCanUseCoupon()) {
            binding.use.setBackgroundColor(Color.parseColor("#00a3e0"))
        } else {
            binding.use.setBackgroundColor(Color.parseColor("#d6d6d6"))
        }
    }

    /**
     * Both conditions are needed, e.g. the checkbox is ticked but no ticket is selected gives
     * false.
     */
    private fun isCanUseCoupon():Boolean {
        return binding.checkBox.isChecked && isAnyCouponUsing
    }

    /**
     * Shows the selected or unselected image for a row.
     */
    private fun setCheckBoxImage(imageView: ImageView, isUsing: Boolean) {
        if (isUsing) {
            imageView.setImageResource(R.drawable.vc_payment_coupon_use)
        } else {
            imageView.setImageResource(R.drawable.vc_payment_coupon_off)
        }
    }

}
