/*
 * Lists each location of a ticket product as a row with its name, address and an embedded map
 * centred on a marker. The Place arrives through Parceler in the intent built by getIntent, and is
 * stored in the companion's shared field before the rows are built. Each inflated MapView is kept
 * in maps so that every activity lifecycle callback can be relayed to it by hand. Saved map state
 * is matched back to each map by its index.
 */
package tw.com.valrovio.ui.ticket.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPlaceListBinding
import tw.com.valrovio.databinding.ItemTicketDetailPlaceBinding
import tw.com.valrovio.model.ticket.Place

class PlaceListActivity : BaseActivity() {
    /**
     * Insertion order here is the index used in the "map_state_" keys.
     */
    private val maps: MutableList<MapView> = ArrayList()
    private lateinit var viewBinding:ActivityPlaceListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityPlaceListBinding.inflate(layoutInflater).apply { setContentView(root) }

        Companion.place = Parcels.unwrap(intent.getParcelableExtra(ARG_TICKET_PLACE_LIST))


        // Drops any earlier rows before one row per place is added.
        viewBinding.maps.removeAllViews()

        for (item in Companion.place.placeList) {
            val latitude = item.latitude?.toDouble() ?: 0.0
            val longitude = item.longitude?.toDouble() ?: 0.0
            val placeName = item.name
            val binding = ItemTicketDetailPlaceBinding.inflate(layoutInflater)

            binding.moreMapTitle.text = item.name
            binding.mapAddress.text = item.address
            // maps.size is read before this map is added, so the first map restores from
            // map_state_0 and the second from map_state_1, matching the keys written in
            // onSaveInstanceState.
            binding.map.onCreate(savedInstanceState?.getBundle("map_state_${maps.size}"))
            binding.map.getMapAsync { googleMap ->
                googleMap.addMarker(MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .title(placeName)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location)))

                // Zoom level 15 centres the camera on the marker's own point.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
            }
            maps.add(binding.map)
            viewBinding.maps.addView(binding.root)
        }

        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        maps.forEach { map -> map.onStart() }
    }

    override fun onResume() {
        super.onResume()
        maps.forEach { map -> map.onResume() }
    }

    override fun onPause() {
        // Teardown reaches the maps before super, the reverse of the setup callbacks above.
        maps.forEach { map -> map.onPause() }
        super.onPause()
    }

    override fun onStop() {
        maps.forEach { map -> map.onStop() }
        super.onStop()
    }

    override fun onDestroy() {
        maps.forEach { map -> map.onDestroy() }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each map writes into its own bundle, keyed by its position.
        maps.forEachIndexed { index, map ->
            outState.putBundle("map_state_$index", Bundle().also { map.onSaveInstanceState(it) })
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        maps.forEach { map -> map.onLowMemory() }
    }


    companion object {
        lateinit var place: Place
        fun getIntent(context: Context, place: Place): Intent {
            return Intent(context, PlaceListActivity::class.java)
                .putExtras(Bundle().apply {
                    putParcelable(ARG_TICKET_PLACE_LIST, Parcels.wrap(place))
                })
        }

        const val REQUEST_CODE_TO_PLACE_LIST = 1

        const val ARG_TICKET_PLACE_LIST = "ARG_TICKET_PLACE_LIST"
    }
}
