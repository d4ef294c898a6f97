/*
 * Lets the user pick how many travellers of each passenger type to book, then hands the picks back
 * to the calling screen through setResult. getIntent packs the passenger response, earlier picks,
 * tour code and date and a hotel flag; onCreate builds one row with a number selector per
 * passenger type, restores earlier picks and sets up the confirm button. Each row's count is
 * copied from its widget whenever a number changes, and only counts above zero are treated as
 * selected. When the hotel flag is set, confirming asks the presenter for hotel data and
 * onBindHotelData finishes with both results; otherwise the screen finishes at once with no hotel
 * data.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.TourGroupOrderHotelRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPassengerResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRoomTypeResponse
import tw.com.valrovio.api.response.tour_group.TourGroupPassenger
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivtiyTourGroupOrderPassengerBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.NumberSelectRoundSquare
import tw.com.valrovio.ui.common.SelectMode
import tw.com.valrovio.ui.common.TitleAndContentBottomSheet
import tw.com.valrovio.ui.tour_group.order.step1.common.TourGroupOrderCommonContract
import tw.com.valrovio.ui.tour_group.order.step1.common.TourGroupOrderCommonPresenter

/**
 * Serves both as the listener for every row's number selector and as the view the shared order
 * presenter reports back to.
 */
class TourGroupOrderPassengerActivity : BaseActivity(), NumberSelectRoundSquare.NumberSelectRoundSquareListener, TourGroupOrderCommonContract.View {

    companion object {
        private const val PASSENGER_DATA = "passengerData_TourGroupOrderPassengerActivity"
        private const val SELECTED_PASSENGER_LIST = "selectedPassengerList_TourGroupOrderPassengerActivity"
        private const val TOUR_CODE = "tourCode_TourGroupOrderPassengerActivity"
        private const val TOUR_DATE = "tourDate_TourGroupOrderPassengerActivity"
        private const val IS_NEED_HOTEL = "isNeedHotel_TourGroupOrderPassengerActivity"
        /**
         * These two keys are public because they name the entries of the result Intent that the
         * caller reads.
         */
        const val SHOW_SELECTED_PASSENGER = "showSelectedPassenger_TourGroupOrderPassengerActivity"
        const val HOTEL_LIST = "hotelList_TourGroupOrderPassengerActivity"
        /**
         * Equals Activity.RESULT_FIRST_USER (1); both finishing paths use this code rather than
         * RESULT_OK.
         */
        const val TOUR_GROUP_ORDER_SELECTED_PASSENGER_RESULT_CODE = 0x1

        fun getIntent(
            context: Context,
            tourCode: String,
            tourDate: String,
            passengerData: TourGroupOrderPassengerResponse,
            selectedPassengerList: List<PaxNumber>,
            isNeedHotel: Boolean
        ):
                Intent {
            // The passenger response goes through Parceler inside a Bundle, while the earlier
            // picks are put directly as a Parcelable ArrayList, so PaxNumber must itself be
            // Parcelable.
            return Intent(context, TourGroupOrderPassengerActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable(PASSENGER_DATA, Parcels.wrap(passengerData))
                }
                putParcelableArrayListExtra(
                    SELECTED_PASSENGER_LIST,
                    ArrayList(selectedPassengerList)
                )
                putExtra(TOUR_CODE, tourCode)
                putExtra(TOUR_DATE, tourDate)
                putExtra(IS_NEED_HOTEL, isNeedHotel)
                putExtras(bundle)
            }
        }
    }

    private lateinit var presenter: TourGroupOrderCommonPresenter
    private lateinit var binding: ActivtiyTourGroupOrderPassengerBinding
    /**
     * Holds one entry per row in display order; count is what selection, requests and results
     * read, not the widget value directly.
     */
    private val itemList = mutableListOf<SelectedPassenger>()
    /**
     * Kept so a second tap on the child remark does not stack another sheet over one already
     * showing.
     */
    private var bottomSheet: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtiyTourGroupOrderPassengerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val passengerData =
            Parcels.unwrap<TourGroupOrderPassengerResponse>(intent.getParcelableExtra(PASSENGER_DATA))
        val selectedPassengerList = intent.getParcelableArrayListExtra<PaxNumber>(SELECTED_PASSENGER_LIST) ?: emptyList()
        presenter = TourGroupOrderCommonPresenter(lifecycleScope, this)
        binding.bar.apply {
            setTitle(passengerData.title)
            setOnNavigationClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Order matters: rows must exist before updateSelectedList can restore counts into them,
        // and setConfirm runs last so the button reflects the restored counts.
        initListLayout(passengerData.detail)
        updateSelectedList(selectedPassengerList)
        setConfirm()
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * The callback does not say which row changed, so every widget value is copied back into its
     * count before the confirm button is re-evaluated.
     */
    override fun onNumberChange() {
        itemList.forEach {
            it.count = it.item.number
        }
        updateControlConfirmBtn()
    }

    override fun onNumberMaxLimit() {
        super.onNumberMaxLimit()
    }

    /**
     * The error view is made clickable so it takes the taps itself, and its reload hook repeats
     * whatever confirm would do.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@TourGroupOrderPassengerActivity.onReLoad()
                }
            })
        }
        hideProgressBar()
    }

    override fun onNetWorkError() {
        binding.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@TourGroupOrderPassengerActivity.onReLoad()
                }
            })
        }
        hideProgressBar()
    }

    /**
     * Reload re-runs the same branch as the confirm button; on the path without hotels there is no
     * request to repeat, so it simply returns the result.
     */
    override fun onReLoad() {
        if (intent.getBooleanExtra(IS_NEED_HOTEL, false)) {
            searchHotel()
        } else {
            backToConfirmDetail()
        }
    }

    /**
     * Room types are not used on this screen.
     */
    override fun onBindRoomType(response: TourGroupOrderRoomTypeResponse) {
    }

    override fun onBindHotelData(response: TourGroupOrderHotelResponse) {
        // Success needs both no error messages and a non-empty hotel list; anything else shows the
        // message and disables confirm until a number change re-enables it.
        if (response.errorMessages.isNullOrEmpty() && response.hotelList.isNotNullAndNotEmpty()) {
            binding.noHotelRemark.gone()
            val intent = Intent()
            val bundle = Bundle()
            // Passengers are returned with their adult flag, together with the whole hotel
            // response.
            bundle.putParcelable(SHOW_SELECTED_PASSENGER, Parcels.wrap(getSelectedListAndAdult()))
            bundle.putParcelable(HOTEL_LIST, Parcels.wrap(response))
            intent.putExtras(bundle)
            setResult(TOUR_GROUP_ORDER_SELECTED_PASSENGER_RESULT_CODE, intent)
            finish()
        } else {
            binding.noHotelRemark.show()
            binding.noHotelRemark.text = response.errorMessages
            setConfirmButtonClickable(false)
        }
    }

    private fun initListLayout(detail: List<TourGroupPassenger>) {
        // With an empty list no rows are built, itemList stays empty and the confirm button stays
        // disabled.
        if (detail.isNotNullAndNotEmpty()) {
            binding.linearLayout.removeAllViews()
            detail.forEach { passenger ->
                val itemBinding = ItemTourGroupOrderPassengerBinding.bind(
                    View.inflate(
                        context(),
                        R.layout.item_tour_group_order_passenger,
                        null
                    )
                ).apply {
                    type.text = passenger.type
                    price.text = passenger.price
                    priceRemark.text = passenger.priceRemark
                    // Each row steps by one up to the passenger type's own maxNumber.
                    numberSelectItem.initButton(
                        mode = SelectMode.LIMIT,
                        maxNumber = passenger.maxNumber,
                        unitNumber = 1
                    )
                    // Every row starts at 1, so with no earlier picks each type counts as one
                    // traveller and confirm is enabled right away.
                    numberSelectItem.number = 1
                    numberSelectItem.setListener(this@TourGroupOrderPassengerActivity)
                    if (passenger.childRemark) {
                        childRemark.show()
                        childRemark.setOnClickListener {
                            showBottomSheet()
                        }
                    } else {
                        childRemark.gone()
                    }
                }
                // count starts at the value the widget shows. It later changes when
                // onNumberChange copies the widget values or updateSelectedList restores a
                // previous pick.
                itemList.add(
                    SelectedPassenger(
                        type = passenger.type,
                        item = itemBinding.numberSelectItem,
                        isAdult = passenger.isAdult,
                        count = itemBinding.numberSelectItem.number
                    )
                )
                binding.linearLayout.addView(itemBinding.root)
            }
        }
    }

    /**
     * Rows are matched to earlier selections by type text against PaxNumber.title. Rows with no
     * match were not picked before, so they go to 0. If two entries share a title, the later one
     * wins.
     */
    private fun updateSelectedList(selectedList: List<PaxNumber>) {
        // An empty earlier list leaves the default of 1 on every row. Example: rows Adult and
        // Child with earlier picks [Adult 2] end as Adult 2 and Child 0.
        if (selectedList.isNotEmpty()) {
            itemList.forEach { selected ->
                val number = selectedList.lastOrNull { selected.type == it.title }?.number ?: 0
                // Count and widget are both set so the stored selection and what the user sees
                // agree.
                selected.count = number
                selected.item.number = number
            }
        }
    }

    /**
     * A new dialog is built each time the previous one is missing or already dismissed.
     */
    private fun showBottomSheet() {
        if (bottomSheet == null) {
            createBottomSheet()
        } else if (!bottomSheet!!.isShowing) {
            createBottomSheet()
        }
    }

    private fun createBottomSheet() {
        val sheet = TitleAndContentBottomSheet(context()).apply {
            setTitle(getString(R.string.bed_description_msg))
            setCancelText(getString(R.string.close))
            // The body is several string resources joined with no separator.
            setContent(getString(R.string.bed_description_msg2) + getString(R.string.bed_description_msg3) + getString(
                R.string.bed_description_msg4
            ) + getString(R.string.bed_description_msg5) + getString(
                R.string.bed_description_msg6
            ) + getString(
                R.string.bed_description_msg5
            ))
            setCancelClickListener {
                // The lambda reads the field when tapped, which is after the dialog below has been
                // assigned to it.
                bottomSheet?.dismiss()
            }
        }
        bottomSheet = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(sheet)
        }
        bottomSheet?.show()
    }

    /**
     * The label depends on the hotel flag; enabling is left to updateControlConfirmBtn.
     */
    private fun setConfirm() {
        val needHotelMark = getNeedHotelMark()
        if (needHotelMark) {
            binding.confirm.text =
                getString(R.string.tourGroupOrderPassengerActivity_check_hotel)
        } else {
            binding.confirm.text = getString(R.string.make_sure)
        }
        updateControlConfirmBtn()
    }

    private fun backToConfirmDetail() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable(SHOW_SELECTED_PASSENGER, Parcels.wrap(getSelectedListAndAdult()))
        // This path writes the HOTEL_LIST key with a wrapped null, so the caller gets passengers
        // but no hotel data.
        bundle.putParcelable(HOTEL_LIST, Parcels.wrap(null))
        intent.putExtras(bundle)
        setResult(TOUR_GROUP_ORDER_SELECTED_PASSENGER_RESULT_CODE, intent)
        finish()
    }


    private fun searchHotel() {
        // Nothing is requested when no row has a count above zero. Tour code and date must have
        // been supplied through getIntent, or the !! throws.
        if (getSelectedList().isNotNullAndNotEmpty()) {
            val tourCode = intent.getStringExtra(TOUR_CODE)!!
            val tourDate = intent.getStringExtra(TOUR_DATE)!!
            // The answer arrives through onBindHotelData, or through onApiFail or onNetWorkError
            // on failure.
            presenter.getHotelData(TourGroupOrderHotelRequest(tourCode, tourDate, getSelectedList()))
        }
    }

    private fun updateControlConfirmBtn() {
        // The listener is set again on every call and reads the hotel flag at click time rather
        // than at setup.
        if (getSelectedList().isNotNullAndNotEmpty()) {
            setConfirmButtonClickable(true)
            binding.confirm.setOnClickListener {
                val needHotelMark = getNeedHotelMark()
                if (needHotelMark) {
                    searchHotel()
                } else {
                    backToConfirmDetail()
                }
            }
        } else {
            setConfirmButtonClickable(false)
        }
    }

    /**
     * Turning off isClickable stops the click listener set in updateControlConfirmBtn from firing,
     * and the background is switched to mark the state.
     */
    private fun setConfirmButtonClickable(isClickable: Boolean) {
        binding.confirm.isClickable = isClickable
        val buttonBackground = if (isClickable) {
            R.drawable.bg_00a3e0_radius_4dp
        } else {
            R.drawable.bg_d6d6d6_radius_4dp
        }
        binding.confirm.setBackgroundResource(buttonBackground)
    }

    /**
     * Example: counts Adult 2, Child 0, Infant 1 give [Adult 2, Infant 1]; this list drives the
     * hotel request and whether confirm is enabled.
     */
    private fun getSelectedList(): List<PaxNumber> {
        return itemList.map {
            PaxNumber(
                title = it.type,
                number = it.count
            )
        }.filter { it.number > 0 }
    }

    /**
     * Uses the same zero filter as getSelectedList but keeps each row's adult flag; this is the
     * list returned to the caller on both finishing paths.
     */
    private fun getSelectedListAndAdult(): List<PaxNumberType> {
        return itemList.map {
            PaxNumberType(
                title = it.type,
                number = it.count,
                isAdult = it.isAdult
            )
        }.filter { it.number > 0 }
    }

    /**
     * Returns false when the extra is missing, so without it the screen never looks for hotels.
     */
    private fun getNeedHotelMark(): Boolean {
        return intent.getBooleanExtra(IS_NEED_HOTEL, false)
    }
}
