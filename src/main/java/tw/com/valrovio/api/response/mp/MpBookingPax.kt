/*
 * Models one passenger group of a booking, read by Gson and made Parcelable through @Parcelize.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The type code and the head count both stay strings, such as "1" and "2", so they must be parsed
 * before any arithmetic.
 */
@Parcelize
data class MpBookingPax(
    /*
     *  連1 (大人=1或小孩=2)
     *  0：原住民
     *  1：大人
     *  2：小孩
     *  3：嬰兒
     */

    @SerializedName("PaxNum_Type")
    val type: String,
    /*
     * 該連人數
     */

    @SerializedName("PaxNum_Value")
    val value: String,
    /*
     * 該連的各種乘客(敬,先,女,男)資訊
     */

    @SerializedName("PaxTitle_List")
    val titleList: List<MpBookingPaxItem>,

    ) : Parcelable
