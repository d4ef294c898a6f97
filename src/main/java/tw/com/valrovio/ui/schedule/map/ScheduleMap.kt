/*
 * Draws a list of schedules as markers on an embedded map view and reports map, marker and
 * location events to a host through ScheduleMapListener. The host forwards its lifecycle calls to
 * the MapViewLifecycle methods, calls setListener, then setData; setData requests the map
 * asynchronously, and onMapReady draws the markers, fits the camera and calls listener.onMapReady.
 * Marker clicks, map clicks and goToNowLocation report back through the listener. goToNowLocation
 * may register this view for location updates, which onLocationChanged and onDestroy remove.
 * onMapReady fills markerList and isGoogleMapReady, which the focus, camera and info-window
 * methods read.
 */
package tw.com.valrovio.ui.schedule.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.CustomViewScheduleMapBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.MapViewLifecycle

class ScheduleMap : ConstraintLayout, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, LocationListener,
    MapViewLifecycle {

    /**
     * Set in init by every constructor, so the binding exists before any lifecycle method touches
     * the map view.
     */
    private lateinit var v: CustomViewScheduleMapBinding

    private lateinit var googleMap: GoogleMap
    /**
     * Becomes true only inside onMapReady; moveCameraToScheduleList does nothing while it is
     * false.
     */
    private var isGoogleMapReady = false
    /**
     * Assigned by setData before the map is requested, so onMapReady always finds it set.
     */
    private lateinit var scheduleList: List<Schedule>
    /**
     * Pairs each marker actually added with its schedule; it is emptied and rebuilt on every
     * onMapReady.
     */
    private val markerList = mutableListOf<ScheduleMaker>()
    /**
     * Holds the last bounds update built by moveCameraToScheduleList.
     */
    private var allScheduleCameraUpdate: CameraUpdate? = null

    /**
     * Every event path calls this, so setListener must run before the map or location callbacks
     * fire, or the lateinit access throws.
     */
    private lateinit var listener: ScheduleMapListener

    interface ScheduleMapListener {
        fun onMapReady()
        fun setSmallPictureSchedule(schedule: Schedule)
        fun hideSmallPictureView()
        fun onSetMapToFullScreen()
        fun onGetLocationSuccess()
        fun askAppPermission()
        fun askOsPermission()
    }

    /**
     * Assigned only in goToNowLocation once both location permissions are granted, which is why
     * onDestroy checks isInitialized.
     */
    private lateinit var locationManager: LocationManager

    fun setListener(listener: ScheduleMapListener) {
        this.listener = listener
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.custom_view_schedule_map, this)
        v = CustomViewScheduleMapBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        v.mapView.onCreate(savedInstanceState)
    }

    override fun onStart() {
        v.mapView.onStart()
    }

    override fun onResume() {
        v.mapView.onResume()
    }

    override fun onPause() {
        v.mapView.onPause()
    }

    override fun onStop() {
        v.mapView.onStop()
    }

    override fun onDestroy() {
        // Unregisters location updates before destroying the map view so no later fix animates a
        // destroyed map.
        if (::locationManager.isInitialized) locationManager.removeUpdates(this)
        v.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        v.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        v.mapView.onLowMemory()
    }

    /**
     * Each call replaces the list and requests the map again; onMapReady then clears and redraws
     * everything.
     */
    fun setData(scheduleList: List<Schedule>) {
        this.scheduleList = scheduleList
        v.mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Clearing first keeps repeated setData calls from stacking duplicate markers.
        googleMap.clear()
        googleMap.setOnMarkerClickListener(this)

        markerList.clear()
        scheduleList.forEach { schedule ->
            val distributorLoc = LatLng(schedule.latitude, schedule.longitude)

            // addMarker may return null; such schedules get no entry in markerList and cannot be
            // focused later.
            val maker = googleMap.addMarker(
                MarkerOptions()
                    .position(distributorLoc)
                    .title(schedule.title)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
            )

            if (maker != null) {
                googleMap.uiSettings.isMapToolbarEnabled = false
                // The tag lets onMarkerClick recover the Schedule from the clicked marker.
                maker.tag = schedule
                markerList.add(ScheduleMaker(maker, schedule))
            }
        }

        googleMap.setOnMapClickListener {
            listener.onSetMapToFullScreen()
        }

        // Must be set before the loop below, otherwise moveCameraToScheduleList would return
        // without moving the camera.
        isGoogleMapReady = true
        // Fit the camera to all schedules once at least one has a position other than (0, 0)
        for (schedule in scheduleList) {
            // Example: positions (0,0) and (25.0,121.5): the first is skipped, the second triggers
            // a fit over the whole list, (0,0) included. An empty list, or one whose points are
            // all (0,0), leaves the camera where it is.
            if (schedule.latitude == 0.0 && schedule.longitude == 0.0)
                continue
            else {
                moveCameraToScheduleList(scheduleList)
                break
            }
        }

        listener.onMapReady()
    }

    /**
     * Receives the updates registered in goToNowLocation. It uses the first fix only: it hides the
     * progress bar, zooms to level 14 over 1000 ms, then unregisters itself.
     */
    override fun onLocationChanged(location: Location) {
        v.progressBar.gone()
        val myLocation = LatLng(location.latitude, location.longitude)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14f), 1000, null)
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        listener.onGetLocationSuccess()
        locationManager.removeUpdates(this@ScheduleMap)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * Opens full screen and shows the small picture first. The zoom-13 move runs 300 ms later on
     * the calling thread's looper. Returning false keeps the map's default click behaviour, which
     * also shows the info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        listener.onSetMapToFullScreen()
        val schedule = marker.tag as Schedule
        setSmallPicture(schedule)

        Handler().postDelayed({
            moveCameraToSchedule(schedule)
        }, 300)

        return false
    }

    /**
     * Finds the marker by Schedule equality; with no match the camera still moves but no info
     * window opens.
     */
    fun focusToScheduleMarker(schedule: Schedule) {
        moveCameraToSchedule(schedule)

        markerList.find { list -> list.schedule == schedule }
            .apply {
                markerList.find { list -> list.schedule == schedule }.apply {
                    this?.maker?.showInfoWindow()
                }
            }
    }

    fun goToNowLocation() {
        val hasACCESS_FINE_LOCATION = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasACCESS_COARSE_LOCATION = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Both fine and coarse permissions are required; if either is missing the host is asked
        // for app permission.
        if (hasACCESS_FINE_LOCATION && hasACCESS_COARSE_LOCATION) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsIsAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkIsAvailable =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // With neither provider enabled the host is asked to change the OS setting instead.
            if (gpsIsAvailable || networkIsAvailable) {
                val networkLocation = if (hasACCESS_FINE_LOCATION)
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                else null

                val gpsLocation = if (hasACCESS_FINE_LOCATION)
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                else null

                // A cached GPS fix wins over a cached network fix. Either one recenters the map
                // immediately and returns without showing the progress bar.
                when {
                    gpsLocation != null -> {
                        val location = gpsLocation
                        val myLocation = LatLng(location.latitude, location.longitude)
                        googleMap.isMyLocationEnabled = true
                        googleMap.uiSettings.isMyLocationButtonEnabled = false
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                myLocation,
                                14f
                            ), 1000, null
                        )
                        listener.onGetLocationSuccess()
                        return
                    }
                    networkLocation != null -> {
                        val location = networkLocation
                        val myLocation = LatLng(location.latitude, location.longitude)
                        googleMap.isMyLocationEnabled = true
                        googleMap.uiSettings.isMyLocationButtonEnabled = false
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                myLocation,
                                14f
                            ), 1000, null
                        )
                        // The network fix may be coarse, so GPS updates are also requested and
                        // onLocationChanged recenters on the first GPS fix.
                        locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            5000,
                            0f,
                            this@ScheduleMap
                        )
                        listener.onGetLocationSuccess()
                        return
                    }
                    else -> {}
                }
                // No cached fix: show progress and wait for onLocationChanged. It listens to GPS
                // when enabled, otherwise network, at most every 5000 ms with no minimum distance.
                v.progressBar.show()

                if (gpsIsAvailable) {
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        5000,
                        0f,
                        this@ScheduleMap
                    )
                } else if (networkIsAvailable) {
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        5000,
                        0f,
                        this@ScheduleMap
                    )
                }
            } else {
                listener.askOsPermission()
            }
        } else {
            listener.askAppPermission()
        }
        return
    }

    /**
     * Only closes open info windows; markers and camera stay as they are.
     */
    fun setNonLocation() {
        clearMapMarkerInfo()
    }

    /**
     * Fits all schedule positions into a bounds update sized to the whole display. The padding is
     * 10% of screen width, e.g. 1080 px wide gives 108 px. When that animation finishes, it zooms
     * out another 0.5 levels around the same target.
     */
    private fun moveCameraToScheduleList(scheduleList: List<Schedule>? = null) {

        if (isGoogleMapReady) {
            val builder = LatLngBounds.Builder()

            if (scheduleList != null) {
                for (schedule in scheduleList) {
                    builder.include(LatLng(schedule.latitude, schedule.longitude))
                }

                val bounds = builder.build()

                val width = resources.displayMetrics.widthPixels
                val height = resources.displayMetrics.heightPixels
                val boundsMargin = (width * 0.10).toInt()

                val update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, boundsMargin)
                allScheduleCameraUpdate = update

                // The follow-up zoom-out reads the camera position only after the fit completes,
                // so it starts from the fitted zoom.
                googleMap.animateCamera(update, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        val latLng = googleMap.cameraPosition.target
                        val zoom = googleMap.cameraPosition.zoom
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                zoom - 0.5f
                            )
                        )
                    }

                    // If another camera move interrupts the fit, the extra zoom-out is skipped.
                    override fun onCancel() {}
                })
            } else {
                for (schedule in this.scheduleList) {
                    builder.include(LatLng(schedule.latitude, schedule.longitude))
                }
            }
        }
    }

    /**
     * Centers on one schedule at zoom 13 with the default animation. It is also used after marker
     * clicks and focus requests.
     */
    private fun moveCameraToSchedule(schedule: Schedule) {
        val loc = LatLng(schedule.latitude, schedule.longitude)
        val update = CameraUpdateFactory.newLatLngZoom(loc, 13f)
        googleMap.animateCamera(update)
    }

    /**
     * Once it finds a shown info window, it hides every shown one and stops; an empty list returns
     * at once.
     */
    private fun clearMapMarkerInfo() {
        if (markerList.isNullOrEmpty()) {
            return
        }

        markerList.forEach { marker ->
            if (marker.maker.isInfoWindowShown) {
                markerList.filter { mark -> mark.maker.isInfoWindowShown }
                    .forEach { it.maker.hideInfoWindow() }
                return
            }
        }
    }

    /**
     * The listener decides how the selected schedule is displayed.
     */
    private fun setSmallPicture(schedule: Schedule) {
        listener.setSmallPictureSchedule(schedule)
    }
}
