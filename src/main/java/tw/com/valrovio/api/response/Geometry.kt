package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * The "result" object of a Places details reply; only its "geometry" (which wraps the
 * coordinates) is read.
 */
data class Geometry(@SerializedName("geometry") val location: Location)
