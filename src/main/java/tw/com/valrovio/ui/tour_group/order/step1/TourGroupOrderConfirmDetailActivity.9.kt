package tw.com.valrovio.ui.tour_group.order.step1

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.response.tour_group.PriceDetailItem
import tw.com.valrovio.api.response.tour_group.TourGroupGA4Param
import tw.com.valrovio.api.response.tour_group.TourGroupRoomDetail
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4BeginCheckoutEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TourGroupEventItem
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView

// Screen for confirming the details of a tour group order before checkout.
class TourGroupOrderConfirmDetailActivity : BaseActivity(),
    TourGroupOrderConfirmDetailContract.View,
    ColaCoinsCustomView.ColaCoinsListener {
    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding
    private lateinit var tourType: TourType

    private var selectedPassengerList: MutableList<PaxNumber>? = null
    private var selectedCabinList: MutableList<CabinNumber> = mutableListOf()
    private var selectedRoomType: MutableList<RoomConfigurationRequest> = mutableListOf()
    private var selectedHotel: TourGroupRoomMode? = null
    private var salesUser: String? = null
    private var salesGroupCode: String? = null

    private var isNeedHotel: Boolean = false

    private var priceDetailList: List<PriceDetailItem>? = null

    /**
     * Hotel tours need passengers, rooms and a hotel. Other tours accept either passengers or
     * cabins. Both also need sales user, sales group and the checked box.
     */
    private fun allFieldIsOK(): Boolean {
        return if (isNeedHotel) {
            selectedPassengerList.isNotNullAndNotEmpty() &&
                    selectedRoomType.isNotNullAndNotEmpty() &&
                    selectedHotel != null &&
                    salesUser != null &&
                    salesGroupCode != null &&
                    viewBinding.checkBox.isChecked
        } else {
            (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) &&
                    salesUser != null &&
                    salesGroupCode != null &&
                    viewBinding.checkBox.isChecked
        }
    }

    companion object {
        fun getIntent(
            context: Context, tourCode: String,
            tourDate: String, accountType: String,
            prevScreenName: String
        ): Intent {
            // Extra keys carry the class-name suffix and must match the keys this screen reads.
            val intent = Intent(context, TourGroupOrderConfirmDetailActivity::class.java)
            intent.putExtra("prev_screen_name", prevScreenName)
            intent.putExtra("tourCode_TourGroupOrderConfirmDetailActivity", tourCode)
            intent.putExtra("tourDate_TourGroupOrderConfirmDetailActivity", tourDate)
            intent.putExtra("accountType_TourGroupOrderConfirmDetailActivity", accountType)
            return intent
        }
    }

    /**
     * The background is cleared so the screen stays visible under the spinner.
     */
    private fun showTransProgressBar() {
        with(viewBinding) {
            progressBar.setBackgroundColor(Color.TRANSPARENT)
            progressBar.show()
        }
    }

    private fun hideTransProgressBar() {
        with(viewBinding) {
            progressBar.setBackgroundColor(Color.TRANSPARENT)
            progressBar.gone()
        }
    }

    private fun logGA4BeginCheckoutEvent(params: TourGroupGA4Param) {
        // Builds one event item per price-detail row. Every item copies its product fields from
        // the first ecommerce item only.
        val event = GA4BeginCheckoutEvent(
            params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            priceDetailList?.mapIndexed { index, item ->
                GA4TourGroupEventItem(
                    params.ecommerce?.items?.get(0)?.itemId,
                    params.ecommerce?.items?.get(0)?.itemName,
                    params.ecommerce?.items?.get(0)?.itemBrand,
                    params.ecommerce?.items?.get(0)?.itemCategory,
                    params.ecommerce?.items?.get(0)?.itemCategory2,
                    params.ecommerce?.items?.get(0)?.itemCategory3,
                    params.ecommerce?.items?.get(0)?.itemCategory4,
                    params.ecommerce?.items?.get(0)?.itemCategory5,
                    getPaxTitle(item.title),
                    params.ecommerce?.items?.get(0)?.itemType,
                    item.paxNumber.replace("x", "").toInt(),
                    item.productRetailPrice,
                    params.ecommerce?.items?.get(0)?.itemTourCode,
                    getCabinType(item.title),
                    selectedCabinList.getOrNull(index)?.paxNumber,
                    processRoomTypes(selectedRoomType),
                    processHotelNames(selectedHotel?.roomDetail)
                )
            }
        )
        // priceDetailList is read when this runs, so a null list logs no items.
        event.logEvent(applicationContext)
    }

    /**
     * Only normal tours report a passenger title: the text before the first space. A title with no
     * space is returned whole.
     */
    private fun getPaxTitle(title: String): String? {
        return when (tourType) {
            TourType.NORMAL -> {
                title.split(" ")[0]
            }

            TourType.CRUISE_SHIP -> {
                null
            }
        }
    }

    /**
     * Only cruise-ship tours report a cabin type, again taken from the title up to the first
     * space.
     */
    private fun getCabinType(title: String): String? {
        return when (tourType) {
            TourType.NORMAL -> {
                null
            }

            TourType.CRUISE_SHIP -> {
                title.split(" ")[0]
            }
        }
    }

    /**
     * Each room's type and number are concatenated, then joined with "_", so "A"+"1" and "B"+"2"
     * give "A1_B2". An empty list gives "".
     */
    private fun processRoomTypes(roomList: List<RoomConfigurationRequest>): String {
        return roomList.joinToString("_") { room ->
            room.roomType + room.roomNo
        }
    }

    /**
     * A null list gives "". A hotel without GA4 info leaves an empty segment, as in "a;;b".
     */
    private fun processHotelNames(hotelList: List<TourGroupRoomDetail>?): String {
        return hotelList?.joinToString(";") { hotel ->
            hotel.roomInfoForGA4 ?: ""
        } ?: ""
    }

    private fun createQueueITEngine(): QueueITEngine {
        // Every outcome except the view opening reloads the data. Passing, disabled, unavailable
        // and error cases all continue the same way.
        val queueListener = object : QueueListener() {
            override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
                handleQueueResult()
            }

            // Opening the queue view needs no action here.
            override fun onQueueViewWillOpen() {

            }

            override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) {
                handleQueueResult()
            }

            override fun onQueueItUnavailable() {
                handleQueueResult()
            }

            override fun onError(error: com.queue_it.androidsdk.Error, errorMessage: String) {
                handleQueueResult()
            }
        }
        return QueueITEngine(
            this,
            "valrovio",
            "colaapptour",
            queueListener
        )
    }

    private fun handleQueueResult() {
        getApiData()
    }
}
