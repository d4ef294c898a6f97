/*
 * Shows the hotel and room choices from a TourGroupOrderHotelResponse, plus a map button when any
 * hotel has coordinates. Callers build the launch intent with getIntent. onCreate then fills the
 * adapter and the map button through initHotelLayout. The confirm button only closes the screen
 * until the adapter reports a room through onRoomClick. After that, confirm returns the chosen
 * room as the activity result.
 */
package tw.com.valrovio.ui.tour_group.order.step1.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import org.parceler.Parcels
import tw.com.valrovio.api.response.tour_group.TourGroupHotelAndRoom
import tw.com.valrovio.api.response.tour_group.TourGroupHotelRemark
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderHotelBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map.TourGroupHotelMapActivity

class TourGroupOrderHotelActivity : BaseActivity(), TourGroupOrderHotelAdapter.TourGroupOrderHotelAdapterListener {
    private lateinit var viewBinding: ActivityTourGroupOrderHotelBinding
    private lateinit var adapter: TourGroupOrderHotelAdapter

    companion object {
        private const val HOTEL_LIST = "hotelList_TourGroupOrderHotelActivity"
        private const val SELECTED_HOTEL = "selectedHotel_TourGroupOrderHotelActivity"
        const val SHOW_SELECTED_HOTEL = "showSelectedHotel_TourGroupOrderHotelActivity"
        const val TOUR_GROUP_ORDER_SELECTED_HOTEL_RESULT_CODE = 1
        /**
         * Both values are stored as parcelables, and selectedHotel may be null. The response must
         * be present, because onCreate reads it with a non-null assertion.
         */
        fun getIntent(context: Context, hotelResponse: TourGroupOrderHotelResponse, selectedHotel: TourGroupRoomMode?): Intent {
            val tourToursIntent = Intent(context, TourGroupOrderHotelActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(SELECTED_HOTEL, selectedHotel)
                putParcelable(HOTEL_LIST, hotelResponse)
            }
            return tourToursIntent.apply { putExtras(bundle) }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTourGroupOrderHotelBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The progress bar is shown and hidden within this synchronous call, so it only covers the
        // layout setup.
        viewBinding.progressBar.show()
        // custom init
        val hotelResponse = intent.getParcelableExtra<TourGroupOrderHotelResponse>(HOTEL_LIST)!!
        initHotelLayout(hotelResponse)


        // custom listener
        viewBinding.bar.setOnNavigationClickListener { finish() }
        // Until a room is clicked, confirm finishes without calling setResult, so the caller gets
        // the default cancelled result.
        viewBinding.confirm.setOnClickListener { finish() }

        viewBinding.progressBar.gone()
    }
    override fun onRoomClick(selectedHotel: TourGroupRoomMode?) {
        // Each room click replaces the confirm listener, so the last clicked room is the one
        // returned. The room is wrapped with Parcels, unlike the plain parcelable in getIntent, so
        // the receiver must unwrap it with Parcels.
        viewBinding.confirm.setOnClickListener { val intent = Intent()
            val bundle = Bundle().apply { putParcelable(SHOW_SELECTED_HOTEL, Parcels.wrap(selectedHotel)) }
            intent.putExtras(bundle)
            setResult(TOUR_GROUP_ORDER_SELECTED_HOTEL_RESULT_CODE, intent)
            finish()
        }
    }

    private fun initHotelLayout(hotelResponse: TourGroupOrderHotelResponse) {
        setHotel(hotelResponse.remark, hotelResponse.hotelList)
        setMap(hotelResponse.hotelList)
    }

    private fun setHotel(remark: TourGroupHotelRemark?, hotelList: List<TourGroupHotelAndRoom>?) {
        // The previously chosen room, possibly null, is handed to the adapter for its initial
        // selection.
        val selectedHotel = intent.getParcelableExtra<TourGroupRoomMode>(SELECTED_HOTEL)
        if (hotelList.isNotNullAndNotEmpty()) {
            viewBinding.recyclerView.show()
            adapter = TourGroupOrderHotelAdapter(this)
            viewBinding.recyclerView.adapter = adapter
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            viewBinding.recyclerView.isNestedScrollingEnabled = false
            adapter.bindHotelData(remark, hotelList!!, selectedHotel)
            adapter.setListener(this)
        } else viewBinding.recyclerView.gone()
    }

    private fun setMap(hotelList: List<TourGroupHotelAndRoom>?) {
        if (hotelList.isNotNullAndNotEmpty()) {
            // The code flattens every entry's hotels and drops equal duplicates. It then keeps
            // only hotels whose latitude and longitude are both non-zero, so a hotel at (25.0,
            // 0.0) is excluded.
            val hotels = hotelList!!.flatMap { it.hotelList }.distinct().filter { it.mapLatitude != 0.0 && it.mapLongitude != 0.0 }
            // After the filter above, this check is true exactly when at least one hotel remains.
            if (hotels.any { it.mapLatitude != 0.0 || it.mapLongitude != 0.0 }) {
                viewBinding.map.show()
                viewBinding.map.setOnClickListener {
                    startActivity(TourGroupHotelMapActivity.getIntent(context(),hotels))
                }
            } else viewBinding.map.gone()
        }
    }
}
