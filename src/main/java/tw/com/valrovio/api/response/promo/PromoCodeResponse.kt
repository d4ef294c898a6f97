/*
 * Holds a promo-code reply that Gson builds from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes the URL, the note, the list size, then each Promo, and
 * Creator reads them back in that same order, so the two must change together.
 */
package tw.com.valrovio.api.response.promo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.Promo

data class PromoCodeResponse(
  @SerializedName("PromoNote_Url")
  val promoNoteUrl: String,
  @SerializedName("Promo_Note")
  val promoNote: String,
  @SerializedName("Promo_List")
  val promoList: List<Promo>
) : BaseResponse(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(promoNoteUrl)
    dest.writeString(promoNote)
    // The count goes before the items so createFromParcel knows how many Promo records to read; an
    // empty list writes just 0.
    dest.writeInt(promoList.size)
    promoList.forEach {
      it.writeToParcel(
        dest,
        flags
      )
    }
  }

  class Creator : Parcelable.Creator<PromoCodeResponse> {
    override fun createFromParcel(parcel: Parcel): PromoCodeResponse {
      val promoNoteUrl = parcel.readString()!!
      val promoNote = parcel.readString()!!
      val size = parcel.readInt()
      val promoList = ArrayList<Promo>(size)
      (1..size).forEach { _ ->
        promoList.add(Promo.CREATOR.createFromParcel(parcel))
      }
      return PromoCodeResponse(
          promoNoteUrl,
          promoNote,
          promoList
      )
    }

    override fun newArray(size: Int): Array<PromoCodeResponse?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PromoCodeResponse> = Creator()
  }
}
