package tw.com.valrovio.ui.common

import android.os.Bundle

/**
 * A custom view holding a MapView: MapView needs its host's lifecycle calls passed on by hand, so
 * the host screen calls these from its own callbacks.
 */
interface MapViewLifecycle {
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle)
    fun onLowMemory()
}
