/*
 * Shows a hotel's address, location text and description beside an embedded map with a marker at
 * given coordinates. Each lifecycle callback is passed on to the MapView, which needs them to
 * work. Callers call setTrafficDetail only after onCreateView has run, since viewBinding is
 * lateinit. It fills the text views, stores the coordinates and name in fields, and then asks for
 * the map. onMapReady later reads those fields to place the marker and camera. Panning stays
 * locked until the first tap on the map.
 */
package tw.com.valrovio.ui.hotel.detail.traffic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentHotelDetailTrafficBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class HotelDetailTrafficFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var viewBinding: FragmentHotelDetailTrafficBinding
    /**
     * Read by onMapReady and left at 0.0 until setTrafficDetail assigns them.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    private var locationName = ""

    /**
     * Measured height of layout_2, which is zero until that view has been laid out.
     */
    val height: Int
        get() = viewBinding.layout_2.height

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_hotel_detail_traffic, container, false)
        // Binds to the view just inflated, so every binding call in this class needs onCreateView
        // to have run first.
        viewBinding = FragmentHotelDetailTrafficBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView gets the saved bundle here, before any other map call.
        viewBinding.mapView.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of building a new one.
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before super, the reverse of onResume.
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The MapView is destroyed with the view, because viewBinding points at views that are
        // about to be discarded.
        viewBinding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    fun setTrafficDetail(
        addressText: String,
        locationText: String,
        contentText: String,
        latitude: Double,
        longitude: Double,
    ) {
        // An empty string hides both the text and its icon. For example, addressText "" hides
        // address and nameImageView together.
        if (addressText.isEmpty()) {
            viewBinding.address.gone()
            viewBinding.nameImageView.gone()
        } else {
            viewBinding.address.show()
            viewBinding.address.text = addressText
            viewBinding.nameImageView.show()
        }
        if (locationText.isEmpty()) {
            viewBinding.location.gone()
            viewBinding.locationImageView.gone()
        } else {
            viewBinding.location.show()
            viewBinding.location.text = locationText
            viewBinding.locationImageView.show()
        }
        viewBinding.content.text = contentText
        this.latitude = latitude
        this.longitude = longitude
        // locationText also becomes the marker title in onMapReady.
        this.locationName = locationText
        // The fields above must be set before this call, because the callback reads them.
        viewBinding.mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        // Scroll gestures start disabled, and the click listener below turns them on.
        map.uiSettings.isScrollGesturesEnabled = false
        map.addMarker(
            MarkerOptions()
                .position(LatLng(latitude, longitude))
                .title(locationName)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
        )
        // Zoom 15 centres the camera on the same point as the marker.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                15f
            )
        )
        // The first tap unlocks map scrolling and removes the overlay
        map.setOnMapClickListener {
            map.uiSettings.isScrollGesturesEnabled = true
            viewBinding.clickView.gone()
        }
    }
}
