package tw.com.valrovio.ui.tour_group.order.step1

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRequire
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.api.response.tour_group.TourGroupRoomRemark
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.databinding.ItemHorizontalTwoTextView160DpWidthBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderRoomTypeBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomMemoBinding
import tw.com.valrovio.databinding.ItemTourGroupSelectedHotelBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.tour_group.order.step1.hotel.TourGroupOrderRoomTypeActivity

class TourGroupOrderConfirmDetailActivity : BaseActivity(), TourGroupOrderConfirmDetailContract.View, ColaCoinsCustomView.ColaCoinsListener {
    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding

    private var selectedPassengerList: List<PaxNumber> = emptyList()
    private var selectedCabinList: List<CabinNumber> = emptyList()
    private var selectedHotel: TourGroupRoomMode? = null
    private var lastSelectedHotel: TourGroupRoomMode? = null
    private var selectedRoomType: List<RoomConfigurationRequest> = emptyList()

    private var isNeedOrderRequire = false
    private var orderRequire: TourGroupOrderRequire? = null

    private fun setRequire(orderRequire: TourGroupOrderRequire?) {
        // With null or empty info, only the flag is reset. The previous orderRequire and the views
        // are left as they were.
        if (orderRequire != null && orderRequire.info.isNotNullAndNotEmpty()) {
            isNeedOrderRequire = true
            this.orderRequire = orderRequire
            viewBinding.requireTitle.apply {
                setTitleText(orderRequire.title)
                setRightText(orderRequire.remark)
                setRightSubTextColor("#6e6e6e")
                setBackgroundLayoutColor("#ffffff")
            }

            // A single option needs no picker, so its content is shown directly in bold and the
            // icon is hidden. Several options show a "please select" prompt instead.
            if (orderRequire.info.size == 1) {
                viewBinding.requireIcon.gone()
                viewBinding.rightHint.show()
                viewBinding.requireHint.text = orderRequire.info.first().content
                viewBinding.requireHint.typeface = Typeface.DEFAULT_BOLD
            } else {
                viewBinding.requireIcon.show()
                viewBinding.rightHint.gone()
                viewBinding.requireHint.text = getString(R.string.please_select)
            }
        } else isNeedOrderRequire = false
    }


    /**
     * Empty text hides the view rather than leaving a blank line.
     */
    private fun checkTextView(text: String, textView: TextView) {
        if (text.isNotEmpty()) {
            textView.apply {
                show()
                setText(text)
            }
        } else {
            textView.gone()
        }
    }

    private fun setSelectedPassengerLayout() {
        if (selectedPassengerList.isNotNullAndNotEmpty()) {
            viewBinding.apply {
                passengerSelectHint.gone()
                selectedPassengerLinearLayout.apply {
                    show()
                    // Old rows are removed so a refresh replaces the list instead of appending to
                    // it.
                    removeAllViews()
                }
            }
            selectedPassengerList.forEach {
                val view = View.inflate(context(), R.layout.item_horizontal_two_text_view_160_dp_width, null)
                val binding = ItemHorizontalTwoTextView160DpWidthBinding.bind(view)
                binding.apply {
                    firstTextView.text = it.title
                    secondTextView.text = getString(R.string.number_of_people, it.number)
                }
                viewBinding.selectedPassengerLinearLayout.addView(view)
            }
        } else viewBinding.apply {
            passengerSelectHint.show()
            selectedPassengerLinearLayout.gone()
        }
    }

    /**
     * Cabins are drawn into the same container as passengers, so whichever of this or
     * setSelectedPassengerLayout runs last decides what is shown. Unlike the passenger version, an
     * empty list still hides the hint and leaves an empty container visible.
     */
    private fun setSelectedCabinLayout() {
        viewBinding.apply {
            passengerSelectHint.gone()
            selectedPassengerLinearLayout.apply {
                show()
                removeAllViews()
            }
        }
        selectedCabinList.forEachIndexed { index, cabinNumber ->
            val view = View.inflate(context(), R.layout.item_tour_group_order_room_type, null)
            // The last cabin row gets only 4dp of bottom padding while the others get 16dp, so
            // rows are spaced apart without extra space after the final one.
            val paddingBottom = if (index ==  selectedCabinList.lastIndex) 4.getDp() else 16.getDp()
            view.setPadding(0, 0, 0, paddingBottom)
            val binding = ItemTourGroupOrderRoomTypeBinding.bind(view)
            binding.apply {
                roomType.text = cabinNumber.cabinType
                passengerType.text = cabinNumber.optionText
                roomCount.text = "${cabinNumber.roomNumber} 間"
            }
            viewBinding.selectedPassengerLinearLayout.addView(view)
        }
    }

    private fun setSelectedHotelLayout() {
        if (selectedHotel != null) {
            viewBinding.apply {
                hotelHint.gone()
                selectedHotelLinearLayout.show()
                hotelSeparateLine.show()
                // Clearing first keeps repeated calls from stacking duplicate room rows.
                selectedHotelLinearLayout.removeAllViews()
            }
            selectedHotel!!.roomDetail.forEach {
                val view = View.inflate(context(), R.layout.item_tour_group_selected_hotel, null)
                val binding = ItemTourGroupSelectedHotelBinding.bind(view)
                binding.apply {
                    checkTextView(it.roomHotelMark, hotelName)
                    checkTextView(it.roomType, roomName)
                    // Each room row gets the same hotel-wide remark list, not remarks of its own.
                    setSelectedRoomMemoLayout(roomMemoLayout, selectedHotel!!.remarkList)
                }
                viewBinding.selectedHotelLinearLayout.addView(view)
            }
            // The room-type entry is shown only when a hotel is selected. Without one it is hidden
            // in the else branch.
            setRoomTypeLayout()
        } else {
            viewBinding.hotelHint.show()
            viewBinding.selectedHotelLinearLayout.gone()
            viewBinding.hotelSeparateLine.gone()
            viewBinding.roomTypeLayout.gone()
        }
    }

    private fun setSelectedRoomMemoLayout(layout: FlexboxLayout, remarkList: List<TourGroupRoomRemark>?) {
        // A null or empty remark list hides the memo area entirely.
        if (remarkList.isNotNullAndNotEmpty()) {
            layout.show()
            layout.removeAllViews()
            remarkList!!.forEach {
                val view = View.inflate(context(), R.layout.item_tour_group_room_memo, null)
                val binding = ItemTourGroupRoomMemoBinding.bind(view)
                binding.apply {
                    memoText.text = it.content
                    memoText.setBackgroundColor(Color.parseColor("#f2f2f2"))
                }
                layout.addView(view)
            }
        } else layout.gone()
    }

    private fun setRoomTypeLayout() {
        viewBinding.roomTypeHint.run {
            // The hint stays hidden only if the hotel has not changed since the room types were
            // chosen and some room type exists. Picking another hotel shows it again, though
            // selectedRoomType is kept.
            if (selectedHotel == lastSelectedHotel && selectedRoomType.isNotNullAndNotEmpty()) gone()
            else show()
        }
        viewBinding.roomTypeLayout.apply {
            show()
            setOnClickListener {
                TourGroupOrderRoomTypeActivity.getIntent(
                    this@TourGroupOrderConfirmDetailActivity,
                    selectedHotel!!.roomPricePax,
                    selectedHotel!!.roomSingleSupplement,
                    selectedPassengerList,
                    selectedRoomType,
                    tourCode
                ).run {
                    // Request code 3 marks results coming back from the room-type screen.
                    launchActivityForResult(this, 3)
                }
            }
        }
    }

}
