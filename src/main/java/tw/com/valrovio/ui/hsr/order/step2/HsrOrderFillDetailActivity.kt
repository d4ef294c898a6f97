/*
 * This order screen receives an HsrOrderFillRequest through its intent, asks the presenter for the
 * fill data, and binds the result to the buyer fields and the passenger list. Tapping next step
 * merges that request with the entered passengers into an HsrOrderInsertRequest for the presenter
 * to check. Passenger errors go back to the list view; on success the order mail is sent and
 * HsrOrderSuccessActivity opens. API or network failures show the error view, whose reload repeats
 * the first load with the same stored request.
 */
package tw.com.valrovio.ui.hsr.order.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.api.response.hsr.HsrOrderInsertDetail
import tw.com.valrovio.api.response.hsr.HsrOrderFillDetail
import tw.com.valrovio.api.response.hsr.HsrOrderPassengerError
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrOrderFillDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hsr.order.success.HsrOrderSuccessActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class HsrOrderFillDetailActivity : BaseActivity(),
    HsrOrderFillDetailContract.View, View.OnClickListener {

    private lateinit var binding: ActivityHsrOrderFillDetailBinding

    /**
     * This is set once in onCreate from the intent extra and reused both for reloads and for
     * building the insert request. The screen has to be started through getIntent so that the
     * extra exists.
     */
    private lateinit var orderFillRequest: HsrOrderFillRequest
    private lateinit var presenter: HsrOrderFillDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsrOrderFillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderFillRequest = Parcels.unwrap(
            intent.getParcelableExtra(HSR_ORDER_FILL_REQUEST)
        )

        // lifecycleScope ties the presenter to this activity's lifecycle: any coroutine the
        // presenter launches in it is cancelled when the activity is destroyed.
        presenter = HsrOrderFillDetailPresenter(lifecycleScope, this)
        with(binding.bar) {
            setOnNavigationClickListener { finish() }
        }
        setupHideKeyboardListener(
            binding.root,
            this
        )

        presenter.getHsrOrderFillData(orderFillRequest)
    }

    override fun onApiFail(alertMsg: String) {
        with(binding.errorView) {
            show()
            // The empty click handler makes the overlay clickable, so taps on it are consumed
            // instead of reaching the form underneath.
            setOnClickListener { }
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
            // Unlike the network case, an API failure also shows the server's message as a short
            // toast.
            Toast.makeText(this@HsrOrderFillDetailActivity, alertMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNetWorkError() {
        with(binding.errorView) {
            show()
            setOnClickListener { }
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
    }

    /**
     * This repeats the initial load with the same stored request and is reached from the error
     * view's reload callback in both failure cases.
     */
    override fun onReLoad() {
        presenter.getHsrOrderFillData(orderFillRequest)
    }

    override fun onBindOrderFillData(orderFillDetail: HsrOrderFillDetail) {
        with(binding) {
            userTitle.setTitleText(getString(R.string.buyer_data))
            userTitle.setBackgroundLayoutColor("#ffffff")
            userName.setText(orderFillDetail.userName)
            userMail.setText(orderFillDetail.userEmail)
            userPhoneNumber.setText(orderFillDetail.phoneNumber)
            price.setText(orderFillDetail.price)
            passengerListCustomView.setData(
                orderFillDetail.ticketNoList,
                orderFillDetail.documentTypeList,
                orderFillDetail.usuallyPassengerList
            )
            nextStep.setOnClickListener {
                // The list is read at tap time, so the request carries what the user has entered
                // by then rather than what was first bound.
                val passengerList = passengerListCustomView.getPassengerList()
                // Every field except the passengers is copied from the request this screen was
                // opened with. The check result comes back through checkHsrOrderDataFail or
                // checkHsrOrderDataSuccess.
                presenter.checkHsrOrderData(
                    HsrOrderInsertRequest(
                        source = orderFillRequest.source,
                        ticketNos = orderFillRequest.ticketNosList,
                        ticketDetailList = orderFillRequest.selectedTicketList,
                        otherTimeList = orderFillRequest.otherTimeList,
                        ticketPassengerList = passengerList,
                        deliveryName = orderFillRequest.deliveryType,
                        deliveryType = orderFillRequest.deliveryValue,
                        storeCode = orderFillRequest.storeCode,
                        user = orderFillRequest.userName,
                        userPhoneNumber = orderFillRequest.userPhoneNumber,
                        zipCode = orderFillRequest.zipCode,
                        zone = orderFillRequest.zone,
                        town = orderFillRequest.town,
                        address = orderFillRequest.address
                    )
                )
            }
        }
    }

    override fun checkHsrOrderDataFail(errorList: List<HsrOrderPassengerError>) {
        // The error list is handed to the passenger view, which shows the messages against the
        // entered passengers.
        binding.passengerListCustomView.setErrorMessage(errorList)
    }

    override fun checkHsrOrderDataSuccess(orderDetail: HsrOrderInsertDetail) {
        // The mail request is fired before navigating. This activity is not finished, so pressing
        // back returns here.
        presenter.sendHsrOrderSuccessMail(orderDetail.sendOrderMail.sendUrl)
        startActivity(
            HsrOrderSuccessActivity.getIntent(
                context = this,
                hsrOrderSuccessData = orderDetail
            )
        )
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.gone()
    }

    override fun onClick(v: View?) {
        finish()
    }

    companion object {
        /**
         * getIntent and onCreate share this key, and both must use it for the unwrap to find the
         * request.
         */
        private const val HSR_ORDER_FILL_REQUEST = "hsrOrderFillRequest_HsrOrderFillDetailActivity"
        fun getIntent(
            context: Context,
            hsrOrderFillRequest: HsrOrderFillRequest
        ): Intent {
            return Intent(context, HsrOrderFillDetailActivity::class.java).apply {
                val bundle = Bundle()
                // Parcels.wrap turns the request into a Parcelable, and onCreate reverses this
                // with Parcels.unwrap.
                bundle.putParcelable(
                    HSR_ORDER_FILL_REQUEST,
                    Parcels.wrap(hsrOrderFillRequest)
                )
                putExtras(bundle)
            }
        }
    }
}
