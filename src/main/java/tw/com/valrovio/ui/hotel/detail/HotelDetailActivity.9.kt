package tw.com.valrovio.ui.hotel.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import org.parceler.Parcels
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.response.hotel.HotelGA4Param
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.firebase.ecommerce.event.GA4AddToCartEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4SelectItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4HotelEventItem
import tw.com.valrovio.ui.hotel.detail.information.HotelDetailInformationFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailPriceFragment
import tw.com.valrovio.ui.hotel.detail.price.HotelDetailStateDescriptionCustomView
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView

/**
 * Many of the listener callbacks required by these interfaces are left empty on purpose.
 */
class HotelDetailActivity : BaseActivity(), HotelDetailContract.View, ViewPager.OnPageChangeListener, HotelSearchView.HotelSearchViewListener, HotelDetailPriceFragment.HotelDetailPriceFragmentListener, HotelDetailStateDescriptionCustomView.HotelDetailStateDescriptionCustomViewListener, HotelDetailInformationFragment.HotelDetailInformationFragmentListener, HotelRoomDetailCustomView.HotelDetailRoomDetailCustomViewListener {

    override fun onSearchLocationViewClick() {
        // nop
    }

    override fun onSelectDateViewClick() {
        // nop
    }

    override fun onLoginFail() {
        // nop
    }

    private var hotelDetailPriceRequest: HotelDetailPriceRequest? = null
    /**
     * This stays empty until a hotel number is assigned.
     */
    private var hotelNo = ""

    private fun logGA4SelectItemEvent(params: HotelGA4Param) {
        // All item fields are copied unchanged from the tracking params. The item list is null
        // when ecommerce or items is null.
        val event = GA4SelectItemEvent(params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            params.ecommerce?.items?.map {
                GA4HotelEventItem(
                    it.itemId,
                    it.itemName,
                    it.itemBrand,
                    it.itemCategory,
                    it.itemCategory2,
                    it.itemCategory3,
                    it.itemCategory4,
                    it.itemCategory5,
                    it.itemVariant,
                    it.itemType,
                    it.itemQuantity,
                    it.itemPrice,
                    it.itemPaxNo,
                    it.itemStayNights,
                    it.itemProjectTag,
                    it.itemBookingTerm
                )
            })
        event.logEvent(applicationContext)
    }

    /**
     * Variant, price, project tag and booking term come from the selected room rather than the
     * tracking params, so the cart event reflects the chosen room. The other fields are copied
     * unchanged. The item list is null when ecommerce or items is null.
     */
    private fun logGA4AddToCartEvent(params: HotelGA4Param, hotelDetailPrice: HotelDetailPrice) {
        val event = GA4AddToCartEvent(params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            params.ecommerce?.items?.map {
                GA4HotelEventItem(
                    it.itemId,
                    it.itemName,
                    it.itemBrand,
                    it.itemCategory,
                    it.itemCategory2,
                    it.itemCategory3,
                    it.itemCategory4,
                    it.itemCategory5,
                    hotelDetailPrice.roomDescription,
                    it.itemType,
                    it.itemQuantity,
                    hotelDetailPrice.lowestPrice,
                    it.itemPaxNo,
                    it.itemStayNights,
                    hotelDetailPrice.title,
                    hotelDetailPrice.bookingTerm
                )
            })
        event.logEvent(applicationContext)
    }

    private var hotelPrice by BundleLateinit()

    override fun onSelectRoomTypeViewShow() {
        // nop
    }

    override fun onSelectRoomTypeViewDismiss() {
        // nop
    }

    override fun onSelectDateViewShow() {
        // nop
    }

    override fun onSelectDateViewDismiss() {
        // nop
    }

    // region ViewPager.OnPageChangeListener

    override fun onPageScrollStateChanged(state: Int) {
        // nop
    }

    override fun onPageScrolled(position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int) {
        // nop
    }

    companion object {
        /**
         * Every argument may be null, and the price defaults to null, so readers of these extras
         * must handle missing values.
         */
        fun getIntent(context: Context,
                      hotelNo: String?,
                      source: String?,
                      checkInDate: String?,
                      nights: String?,
                      hotelPrice: Double? = null): Intent {
            return Intent(context, HotelDetailActivity::class.java).apply {
                putExtra(HOTEL_NO, hotelNo)
                putExtra(CHECK_IN_DATE, checkInDate)
                putExtra(NIGHTS, nights)
                putExtra(FIREBASE_EVENT_SOURCE, source)
                putExtra(HOTEL_PRICE, hotelPrice)
            }
        }

        /**
         * This overload carries the request instead of the hotel number, date and nights. The
         * request is wrapped with Parceler, so a reader must unwrap it from KEY_PARCELABLE with
         * Parcels.unwrap.
         */
        fun getIntent(context: Context,
                      hotelDetailPriceRequest: HotelDetailPriceRequest,
                      source: String,
                      price: Double? = null): Intent {
            return Intent(context, HotelDetailActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    putParcelable(KEY_PARCELABLE, Parcels.wrap(hotelDetailPriceRequest))
                })
                putExtra(FIREBASE_EVENT_SOURCE, source)
                putExtra(HOTEL_PRICE, price)
            }
        }

        /**
         * Keys include the class name, for example "hotelNo_HotelDetailActivity" or
         * "HotelDetailActivity_checkInDate". Referring to CLASS_NAME before its declaration
         * compiles because all of these are compile-time constants.
         */
        private const val HOTEL_NO = "hotelNo" + "_" + HotelDetailActivity.CLASS_NAME
        private const val KEY_PARCELABLE = "priceRequestParcelable" + "_" + HotelDetailActivity.CLASS_NAME
        private const val CHECK_IN_DATE = HotelDetailActivity.CLASS_NAME + "_" + "checkInDate"
        private const val NIGHTS = HotelDetailActivity.CLASS_NAME + "_" + "nights"
        private const val FIREBASE_EVENT_SOURCE = "FirebaseEventSource" + "_" + CLASS_NAME
        private const val HOTEL_PRICE = CLASS_NAME + "_" + "hotelPrice"

        /**
         * This gives "instance_HotelDetailActivity_checkInDate", so saved-state keys stay apart
         * from the intent extra keys.
         */
        private val INSTANCE_STATE_CHECK_IN_DATE = "instance" + "_" + CHECK_IN_DATE
        private val INSTANCE_STATE_NIGHTS = "instance" + "_" + NIGHTS

        private val INSTANCE_STATE_HOTEL_DETAIL_PRICE = "instance" + "_" + "hotelDetailPrice"

        private val INSTANCE_STATE_HOTEL_DETAIL_PRICE_REQ = "instance" + "_" + "hotelDetailPrice"

        private const val CLASS_NAME = "HotelDetailActivity"
    }

}
