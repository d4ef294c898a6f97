/*
 * Wraps a MapView in a custom layout and shows one marker per tour hotel, switching marker icons
 * between a gray default and a purple focus. The host forwards its lifecycle calls to the inner
 * map, calls setListener, then calls setData, which stores the hotels and requests the map
 * asynchronously. When onMapReady runs, it rebuilds markerList with each marker tagged by its
 * hotel. It then either zooms to the single hotel or fits the camera around all of them, and
 * notifies the listener. Marker clicks and the camera methods share markerList and the ready flag,
 * resetting icons before highlighting one.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.CancelableCallback
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupHotel
import tw.com.valrovio.databinding.CustomViewTourGroupMapBinding
import tw.com.valrovio.ui.common.MapViewLifecycle

class TourGroupMap : ConstraintLayout , OnMapReadyCallback, OnMarkerClickListener, MapViewLifecycle {

    private lateinit var v : CustomViewTourGroupMapBinding
    /**
     * Must be set through setListener before the map becomes ready, since onMapReady and
     * onMarkerClick call it.
     */
    private lateinit var listener :TourGroupMapListener

    private lateinit var googleMap: GoogleMap
    /**
     * Set only at the end of onMapReady. moveCameraToTourHotelList checks it, but
     * moveCameraToHotel does not.
     */
    private var isGoogleMapReady = false

    private lateinit var tourHotelList :List<TourGroupHotel>
    /**
     * Holds markers in the order their hotels were added, and is cleared and refilled on each
     * onMapReady.
     */
    val markerList = mutableListOf<Marker>()



    constructor(context : Context) : super(context)  {
        init(context, null)
    }

    constructor(context : Context, attrs : AttributeSet) : super(context,attrs){
        init(context, attrs)
    }

    constructor(context : Context, attrs : AttributeSet, defStyle : Int) : super(context,attrs) {
        init(context, attrs)
    }

    private fun init(context : Context, attrs : AttributeSet?){
        View.inflate(context, R.layout.custom_view_tour_group_map,this).apply {
            this@TourGroupMap.v = CustomViewTourGroupMapBinding.bind(this)
        }
    }

    /**
     * This and the following overrides only forward to the inner MapView, which needs these calls
     * from the host to create, draw and release the map.
     */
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
        v.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState:Bundle){
        v.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        v.mapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        with(this.googleMap){
            // Clearing the map and markerList first lets a repeated setData rebuild the markers
            // without leaving old ones behind.
            clear()
            setOnMarkerClickListener(this@TourGroupMap)
            markerList.clear()
            // addMarker may return null, in which case that hotel gets no entry in markerList.
            tourHotelList.forEach { hotel ->
                addMarker(MarkerOptions()
                    .position(LatLng(hotel.mapLatitude,hotel.mapLongitude))
                    .title(hotel.title)
                    .icon(bitmapDescriptorFromVector(context, R.drawable.vc_map_marker_gray))
                )?.apply {
                    googleMap.uiSettings.isMapToolbarEnabled = false
                    // The hotel is kept as the marker tag so that clicks and moveCameraToHotel can
                    // map a marker back to its hotel.
                    tag = hotel
                    markerList.add(this)
                }
            }
            isGoogleMapReady = true
            // With exactly one hotel, the map zooms on it and reports it as focused. An empty or
            // larger list takes the fitted view instead, which for no hotels leaves the camera
            // unmoved but still calls onListMapReady.
            if(tourHotelList.size == 1){
                moveCameraToHotel(tourHotelList.first(), true)
                listener.onSetFocusMapToFullScreen(tourHotelList.first())
            }else{
                moveCameraToTourHotelList()
                listener.onListMapReady()
            }
        }
    }

    /**
     * Resets all markers, highlights the clicked one, then zooms to its hotel after 150 ms on the
     * main thread. Returning false lets the map also run its default click handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        clearAllMaker()
        marker.apply {
            setIcon(bitmapDescriptorFromVector(context,R.drawable.vc_map_marker_focus_purple))
        }
        // The cast holds because onMapReady tags every marker it adds with a TourGroupHotel.
        val hotel = marker.tag as TourGroupHotel
        Handler(Looper.getMainLooper()).postDelayed({
            moveCameraToHotel(hotel)
        }, 150)

        listener.onSetFocusMapToFullScreen(hotel)
        return false
    }

    /**
     * Calling this again replaces the list and triggers a fresh onMapReady that rebuilds all
     * markers.
     */
    fun setData(tourHotelList :List<TourGroupHotel>){
        this.tourHotelList = tourHotelList
        v.mapView.getMapAsync(this)
    }

    /**
     * Does nothing before onMapReady. Hotels with either coordinate equal to 0.0 are left out, and
     * the camera is left unmoved when no point was included.
     */
    fun moveCameraToTourHotelList(){
        if(isGoogleMapReady){
            clearAllMaker()
            with(LatLngBounds.builder()){
                var hasPoint = false
                tourHotelList.forEach {
                    if(it.mapLatitude != 0.0 && it.mapLongitude != 0.0){
                        this.include(LatLng(it.mapLatitude,it.mapLongitude))
                        hasPoint = true
                    }
                }
                if(!hasPoint) return
                val bounds = build()
                // Padding is a tenth of the screen width, e.g. 108 px on a 1080 px wide screen.
                // The bounds are fitted to the full screen size rather than this view's size.
                val screenWidth = resources.displayMetrics.widthPixels
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    bounds,                                                 // 使用自訂範圍
                    screenWidth,                                            // 視圖寬度
                    resources.displayMetrics.heightPixels,                  // 視圖高度
                    (screenWidth * 0.1).toInt()                    // 邊框寬度
                )
                with(googleMap){
                    animateCamera(cameraUpdate, object : CancelableCallback {
                        override fun onFinish() {
                            val currentLatLng = cameraPosition.target
                            // After the fit, the camera zooms out by 1.2 levels, e.g. from 12.0 to
                            // 10.8, to leave extra room around the hotels. If the first animation
                            // is cancelled, this step is skipped.
                            val reducedZoom = cameraPosition.zoom - 1.2f
                            val newCameraPosition = CameraUpdateFactory.newLatLngZoom(currentLatLng, reducedZoom)
                            animateCamera(newCameraPosition)
                        }
                        override fun onCancel() {}
                    })
                }
            }
        }
    }

    /**
     * Requires onMapReady to have run, since googleMap is read directly. Zooms to level 13 on the
     * hotel and updates the icons only once the animation finishes.
     */
    fun moveCameraToHotel(hotel: TourGroupHotel, isOneHotel : Boolean = false){
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(hotel.mapLatitude,hotel.mapLongitude),13f)
        googleMap.animateCamera(cameraUpdate,object : CancelableCallback {
            override fun onFinish() {

                // The single-hotel case focuses the first marker and opens its info window, so
                // markerList must hold at least one marker here.
                if(isOneHotel) {
                    with(markerList.first()) {
                        setIcon(bitmapDescriptorFromVector(context, R.drawable.vc_map_marker_focus_purple))
                    }
                    markerList.first().showInfoWindow()
                }else{
                    markerList.forEach { marker ->
                        marker.apply {
                            // Tags are compared with equals, so every marker whose hotel equals
                            // the given one turns purple and the rest turn gray.
                            if(tag == hotel) {
                                setIcon(bitmapDescriptorFromVector(context, R.drawable.vc_map_marker_focus_purple))
                                if (!this.isInfoWindowShown) {
                                    showInfoWindow()
                                }
                            }else{
                                setIcon(bitmapDescriptorFromVector(context, R.drawable.vc_map_marker_gray))
                            }
                        }
                    }
                }
            }

            // A cancelled animation leaves every icon as it was.
            override fun onCancel() {

            }
        })
    }

    fun setListener(listener: TourGroupMapListener) {
        this.listener = listener
    }

    private fun clearAllMaker(){
        markerList.forEach { marker ->
            marker.apply {
                setIcon(bitmapDescriptorFromVector(context,R.drawable.vc_map_marker_gray))
                hideInfoWindow()
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap and wraps it. A new
     * bitmap is created on every icon change, and a missing drawable throws at the non-null
     * assertion.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        // 獲取向量圖
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!

        // 設置範圍以適應圖片大小
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        // 創建Bitmap
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        // 將向量圖繪製到Bitmap上
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)

        // 轉換為Bitmap描述器
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * onSetFocusMapToFullScreen fires for a single-hotel list and on every marker click.
     * onListMapReady fires only when onMapReady does not take the single-hotel path.
     */
    public interface TourGroupMapListener{
        fun onSetFocusMapToFullScreen(hotel: TourGroupHotel)
        fun onListMapReady()
    }
}
