/*
 * Wraps a Send_Url string from JSON and is Parcelable, so it can travel in Intents or Bundles.
 */
package tw.com.valrovio.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendUrl(@SerializedName("Send_Url")val sendUrl:String):Parcelable
