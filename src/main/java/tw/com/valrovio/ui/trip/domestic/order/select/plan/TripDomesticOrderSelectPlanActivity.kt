/*
 * Hosts the plan-selection screen for a domestic trip order and acts as a passive view driven by a
 * presenter. It reads the request from its intent, passes it to the presenter with setRequest, and
 * only then asks for the initial data, because the presenter needs the request to build it. The
 * presenter answers through the on... callbacks, which show and fill the hotel, multi, single and
 * people selectors. User taps are sent back to the presenter, keyed by item key and child index.
 * When validation passes, the selection is returned to the caller through setResult and the screen
 * closes.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanPackageType
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderSelectPlanBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel.TripDomesticOrderSelectPlanHotelItemView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel.TripDomesticOrderSelectPlanHotelView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector.TripDomesticOrderSelectPlanMultiSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.PeopleSelector
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.PeopleSelectorBehavior
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.PeopleSelectorFactory
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.TripDomesticOrderSelectPlanPeopleSelectorView

class TripDomesticOrderSelectPlanActivity : BaseActivity(), TripDomesticOrderSelectPlanContract.View {
    companion object {
        /**
         * Extra key that getIntent writes and onCreate reads, so the two must stay identical.
         */
        private const val REQUEST =
            "TripDomesticOrderSelectPlanActivity_request"

        /**
         * The request travels as a Parcelable extra, read back in onCreate with getParcelableExtra
         * under the same key.
         */
        fun getIntent(context: Context, request: TripDomesticOrderSelectPlanRequest): Intent {
            return Intent(context, TripDomesticOrderSelectPlanActivity::class.java).apply {
                putExtra(REQUEST, request)
            }
        }

        /**
         * Result code set only by onPaxValidationSuccessful. A value of 1 is not RESULT_OK (-1),
         * so callers must compare against this constant before reading SELECTED_DATA.
         */
        const val PLAN_SELECTION_SUCCESS_RESULT_CODE = 1

        /**
         * Result-intent key holding the TripDomesticOrderSelectPlanSelectionData on success.
         */
        const val SELECTED_DATA =
            "TripDomesticOrderSelectPlanActivity_selectedData"
    }

    private lateinit var viewBinding: ActivityTripDomesticOrderSelectPlanBinding
    lateinit var presenter: TripDomesticOrderSelectPlanContract.Presenter
    /**
     * One dialog instance is reused for every hotel option sheet, and only its content view is
     * replaced. It is created lazily on first access.
     */
    private val bottomSheetDialogFragment by lazy {
        BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
    }
    /**
     * The people selector currently in use, rebuilt on each onBindPeopleOptionData. The presenter
     * callbacks that reach it do nothing while it is null.
     */
    private var peopleSelector: PeopleSelector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticOrderSelectPlanBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Created before the intent is read so that setRequest below has a target.
        presenter = TripDomesticOrderSelectPlanPresenter(
            lifecycleScope = lifecycleScope,
            view = this
        )

        // Without a request the page cannot work. It shows a toast and finishes, and the return
        // skips listener setup and getInitData.
        intent.getParcelableExtra<TripDomesticOrderSelectPlanRequest>(REQUEST)?.let {
            presenter.setRequest(it)
        } ?: run {
            showToast(getString(R.string.unable_to_open_page))
            finish()
            return
        }

        viewBinding.bar.setOnNavigationClickListener { finish() }
        viewBinding.submit.setOnClickListener { presenter.checkSelection() }

        // Starts loading. Results come back asynchronously through the onBind... callbacks on
        // lifecycleScope.
        presenter.getInitData()
    }

    /**
     * Retry hook from the base activity, which repeats the same initial load.
     */
    override fun onReLoad() {
        presenter.getInitData()
    }

    override fun onBindHotelData(hotelList: List<TripDomesticOrderSelectPlanHotelItemView.ViewData>) {
        viewBinding.hotelSelector.run {
            show()
            initView(hotelList)
            setListener(object : TripDomesticOrderSelectPlanHotelView.Listener {
                override fun onOptionClick(hotelIndex: Int, optionIndex: Int) {
                    // A null list means the presenter could not resolve these indexes, so an error
                    // toast is shown instead of a sheet.
                    presenter.getHotelOptionList(hotelIndex, optionIndex)?.run {
                        val item =
                            presenter.getSelectedHotelOption(hotelIndex, optionIndex)
                        showBottomSheet(getString(R.string.hotel), this, item,
                            object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                                // Only KeyValue picks are applied. Any other type leaves the sheet
                                // open and the option unchanged.
                                override fun <T> onDocumentTypeSelected(documentType: T) {
                                    if (documentType is KeyValue) {
                                        presenter.updateHotelOption(
                                            hotelIndex, optionIndex, documentType.key,
                                            documentType.value
                                        )
                                        // The sheet closes only after the presenter has been told,
                                        // so onHotelOptionChanged can update the row.
                                        closeBottomSheet()
                                    }
                                }
                            })
                    } ?: run {
                        showToast(getString(R.string.error_occurred1))
                    }
                }
            })
        }
    }

    override fun onHotelOptionChanged(
        hotelIndex: Int,
        optionIndex: Int,
        hotelOption: TripDomesticOrderSelectPlanHotelItemView.OptionData
    ) {
        // Called by the presenter after updateHotelOption to redraw the single hotel row at these
        // indexes.
        viewBinding.hotelSelector.setOption(hotelIndex, optionIndex, hotelOption)
    }

    override fun onBindOptionData(optionList: List<TripDomesticOrderSelectPlanMultiSelectorView.OptionData>) {
        viewBinding.multiSelector.run {
            show()
            set(optionList)
            // The listener is set again on each bind. Its callbacks identify the row by itemKey
            // and the child by index.
            setListener(object : TripDomesticOrderSelectPlanMultiSelectorView.Listener {
                override fun onSubOptionClicked(itemKey: String, childIndex: Int) {
                    presenter.notifyItemClicked(itemKey, childIndex)
                }

                override fun onAddSubOptionClicked(itemKey: String) {
                    presenter.addSubOption(itemKey)
                }

                override fun onDeleteSubOptionClicked(itemKey: String) {
                    presenter.deleteSubOption(itemKey)
                }
            })
        }
    }

    override fun onAddSubOption(
        itemKey: String,
        index: Int,
        label: String,
        remarkList: List<String>
    ) {
        // The presenter decides the index, label and remarks, and the view only inserts the row.
        viewBinding.multiSelector.addSubOption(itemKey, index, label, remarkList)
    }

    override fun onLastSubOptionRemoved(itemKey: String, count: Int) {
        // count is passed through so the view can drop the trailing row for this item.
        viewBinding.multiSelector.removeLastSubOption(itemKey, count)
    }

    override fun onSubOptionUpdated(
        itemKey: String,
        subOptionIndex: Int,
        selectedItemText: String,
        remarkList: List<String>
    ) {
        viewBinding.multiSelector.update(itemKey, subOptionIndex, selectedItemText, remarkList)
    }

    override fun onPlusButtonStatusChanged(itemKey: String, isEnabled: Boolean) {
        viewBinding.multiSelector.setPlusButtonStatus(itemKey, isEnabled)
    }

    override fun onMinusButtonStatusChanged(itemKey: String, isEnabled: Boolean) {
        viewBinding.multiSelector.setMinusButtonStatus(itemKey, isEnabled)
    }

    override fun onSubOptionNotSelected(subOptionText: String) {
        // The message template is filled with the sub-option text the presenter reports as
        // unselected.
        showToast(getString(R.string.please_choose_people_count, subOptionText))
    }

    override fun onBindSingleOptionData(optionList: List<TripDomesticOrderSelectSingleSelectorView.Option>) {
        viewBinding.singleSelector.run {
            show()
            set(optionList, object : TripDomesticOrderSelectSingleSelectorView.Listener {
                override fun onSelectorClick(optionKey: String) {
                    // Single-choice options reuse notifyItemClicked with child index 0, so the
                    // presenter sees each one as an item with one child.
                    presenter.notifyItemClicked(optionKey, 0)
                }
            })
        }
    }

    override fun onOptionUpdated(optionKey: String, selectedItemText: String) {
        viewBinding.singleSelector.update(optionKey, selectedItemText)
    }

    override fun onBindPeopleOptionData(
        packageType: TripDomesticOrderSelectPlanPackageType,
        itemKey: String,
        childIndex: Int,
        title: String,
        optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
        isCarRentalOptionVisible: Boolean,
        isCarRentalChecked: Boolean,
        remarkList: List<String>,
        isConfirmEnable: Boolean
    ) {
        // If a fragment with this tag is already visible, the call returns early, so repeated taps
        // do not build a second selector on top of the first.
        val peopleSelectorBottomSheetFragment =
            supportFragmentManager.findFragmentByTag("PeopleSelectorBottomSheetFragment")
        if (peopleSelectorBottomSheetFragment != null && peopleSelectorBottomSheetFragment.isVisible) return

        // The factory chooses the selector by package type. The behaviour below captures itemKey
        // and childIndex, so every later count change, save, restore or price update targets this
        // same sub-option.
        peopleSelector = PeopleSelectorFactory.create(packageType, this)
        peopleSelector?.setBehavior(object : PeopleSelectorBehavior {
            override fun add(peopleOptionKey: String) {
                presenter.addPeople(itemKey,childIndex,peopleOptionKey)
            }

            override fun delete(peopleOptionKey: String) {
                presenter.deletePeople(itemKey,childIndex,peopleOptionKey)
            }

            override fun save() {
                presenter.savePeopleSelection(itemKey,childIndex)
            }

            override fun restore() {
                presenter.restorePeopleSelection(itemKey,childIndex)
            }

            override fun updatePrice() {
                presenter.updatePeoplePrice(itemKey,childIndex)
            }
        })

        // The view is filled before show, with its initial counts, car rental state, remarks and
        // confirm state taken from the presenter.
        peopleSelector?.initView(
            title = title,
            optionDataList = optionDataList,
            isCarRentalOptionVisible = isCarRentalOptionVisible,
            isCarRentalChecked = isCarRentalChecked,
            remarkList = remarkList,
            isConfirmEnable = isConfirmEnable
        )

        peopleSelector?.show(this, viewBinding.container)
    }

    override fun onRoomOptionRequireCarRental(isCarRentalRequired: Boolean) {
        // This and the following people callbacks update the open selector in place and have no
        // effect before the first selector exists.
        peopleSelector?.setIsCarRentalChecked(isCarRentalRequired)
    }

    override fun onPeopleOptionCountChanged(optionKey: String, count: Int) {
        // The selector takes the count as text, so the Int is converted here.
        peopleSelector?.setOptionCount(optionKey, count.toString())
    }

    override fun onPeoplePlusButtonStatusChanged(itemKey: String, isEnabled: Boolean) {
        peopleSelector?.setOptionIsPlusEnable(itemKey, isEnabled)
    }

    override fun onPeopleMinusButtonStatusChanged(itemKey: String, isEnabled: Boolean) {
        peopleSelector?.setOptionIsMinusEnable(itemKey, isEnabled)
    }

    override fun onPeoplePriceChanged(optionKey: String, price: String) {
        peopleSelector?.setOptionNote(optionKey, price)
    }

    override fun onPeopleAdditionalOptionStatusChanged(optionKey: String, isVisible: Boolean) {
        peopleSelector?.setOptionIsShow(optionKey, isVisible)
    }

    override fun onPeopleSelectorConfirmButtonStatusChanged(isEnabled: Boolean) {
        peopleSelector?.setIsConfirmEnable(isEnabled)
    }

    /**
     * The number is highlighted by searching the formatted message for its digits, and the span
     * covers the first place they occur. For example, with 3 remaining, both spans cover that one
     * character "3".
     */
    override fun onPeopleCountUpdated(remainingPeopleCount: Int) {
        val text = getString(R.string.remaining_passenger_count_message, remainingPeopleCount)
        val spannable: Spannable = SpannableString(text)

        val countIndex = text.indexOf(remainingPeopleCount.toString())
        spannable.setSpan(
            ForegroundColorSpan(this.getColor(R.color.colorAccent)),
            countIndex,
            countIndex + remainingPeopleCount.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second argument true means the 20 is in density-independent pixels.
        spannable.setSpan(
            AbsoluteSizeSpan(20, true),
            countIndex,
            countIndex + remainingPeopleCount.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.bottomText.text = spannable
        viewBinding.bottomText.show()
    }

    override fun onSubmitStatusChanged(isEnabled: Boolean) {
        // The property is written only when the state actually changes.
        if (viewBinding.submit.isEnabled != isEnabled)
            viewBinding.submit.isEnabled = isEnabled
    }

    override fun onSelectionError(packageType: TripDomesticOrderSelectPlanPackageType) {
        // HSR_CAR_RENTAL packages name the missing choice as a vehicle, and every other package
        // type names it as a room.
        val defaultValue = when (packageType) {
            TripDomesticOrderSelectPlanPackageType.HSR_CAR_RENTAL -> getString(R.string.vehicle)
            else -> getString(R.string.room)
        }
        showToast(getString(R.string.unselected_people_count, defaultValue))
    }

    override fun onCarRentalSelectionRequired() {
        showToast(getString(R.string.rental_car_selection_error))
    }

    override fun onPaxValidationSuccessful(selectedData: TripDomesticOrderSelectPlanSelectionData) {
        // The selection is returned with the custom result code, then the activity finishes to
        // hand control back to the caller.
        setResult(
            PLAN_SELECTION_SUCCESS_RESULT_CODE,
            Intent().apply {
                putExtra(SELECTED_DATA, selectedData)
            }
        )
        finish()
    }

    private fun <T> showBottomSheet(
        title: String, optionList: List<T>,
        selectItem: T, listener: FillDocumentBottomSheet.FillDocumentBottomSheetListener
    ) {
        // A new sheet view is built on each call and placed into the shared dialog. The colours
        // are given as hex strings. The label lambda shows a KeyValue's value, and an empty string
        // for any other item type.
        val bottomSheet = FillDocumentBottomSheet(context())
        bottomSheet.setListener(listener)
        bottomSheet.setDocumentDataList(
            optionList,
            "#333333",
            "#84329b",
            selectItem,
            title
        ) { item -> if (item is KeyValue) item.value else "" }
        bottomSheetDialogFragment.setContentView(bottomSheet)
        bottomSheetDialogFragment.show()
    }

    fun closeBottomSheet() {
        // Dismiss runs only while the dialog is showing, so a late selection callback does nothing
        // once the sheet is gone.
        if (bottomSheetDialogFragment.isShowing) {
            bottomSheetDialogFragment.dismiss()
        }
    }
}
