/*
 * Describes a ticket item that Gson reads from JSON and that Android components pass to one
 * another as a Parcelable. A Parcel has no keys and is read back in sequence, so writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order. Android calls CREATOR
 * to rebuild an Item from a Parcel.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Item(
    // 名稱
    @SerializedName("Item_Name") val name: String,
    // 連結種類
    @SerializedName("Link_Type") val linkType: String,
    // 連結參數
    @SerializedName("Link_Params") val linkParams: String,
    // 預設圖片列表
    @SerializedName("Pic_List") val picList: List<PicItem>,
    // 迷你圖片列表
    @SerializedName("Small_Pic_List") val smallPicList: List<PicItem>,
    // 原價敘述 ex: 起 5,333元起
    @SerializedName("Original_Price_Remark") val originalPrice: String,
    // 是否需顯示中劃線
    @SerializedName("Cross_Out_Mark") val isNeedToShowStrike: Boolean,
    // 售價
    @SerializedName("Retail_Price") val retailPrice: Int,
    // 售價 ex: (89折) 7,638元起
    @SerializedName("Price_Discount") val priceDiscount: String?,
    // 標籤列表
    @SerializedName("TicketItem_Type_List") val ticketLabelList: List<TicketItemLabel>?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and each !! throws if that string
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PicItem>().apply {
            // The Int written before each list is its size, so repeat reads exactly that many
            // PicItem entries.
            repeat(parcel.readInt()) { add(PicItem.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<PicItem>().apply {
            repeat(parcel.readInt()) { add(PicItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<TicketItemLabel>().apply {
            repeat(parcel.readInt()) { add(TicketItemLabel.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(linkType)
        parcel.writeString(linkParams)
        parcel.writeInt(picList.size)
        picList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(smallPicList.size)
        smallPicList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(originalPrice)
        // The Boolean is stored as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (this.isNeedToShowStrike) 1 else 0)
        parcel.writeInt(retailPrice)
        parcel.writeString(priceDiscount)
        if (this.ticketLabelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.ticketLabelList.size)
            this.ticketLabelList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel) = Item(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Item>(size)
    }
}
