/*
 * Request body for pricing the final order. It carries the source, a nested SearchDetail, the
 * delivery value and a promo code. Gson serializes it under the annotated keys, and it can be
 * parcelled between Android components.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HsrOrderFinalPriceRequest(
  @SerializedName("Source")
  val source: String,
  @SerializedName("SearchDetail")
  val searchDetail: SearchDetail,
  @SerializedName("Delivery_Value")
  val deliveryValue: String,
  @SerializedName("Promo_Code")
  val promoCode: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(source)
      // SearchDetail writes itself inline into the same parcel. createFromParcel must therefore
      // call SearchDetail.CREATOR immediately after reading source so the later strings stay
      // aligned.
      searchDetail.writeToParcel(this, flags)
      writeString(deliveryValue)
      writeString(promoCode)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HsrOrderFinalPriceRequest> = object : Parcelable.Creator<HsrOrderFinalPriceRequest> {

      override fun createFromParcel(parcel: Parcel): HsrOrderFinalPriceRequest =
        with(parcel) {
          // Every string read goes through requireNotNull. A null promo code in the parcel
          // therefore fails with IllegalArgumentException instead of producing a null property.
          HsrOrderFinalPriceRequest(
            source = requireNotNull(readString()),
            searchDetail = SearchDetail.CREATOR.createFromParcel(this),
            deliveryValue = requireNotNull(readString()),
            promoCode = requireNotNull(readString())
          )
        }

      override fun newArray(size: Int): Array<HsrOrderFinalPriceRequest?> =
        arrayOfNulls(size)
    }
  }
}
