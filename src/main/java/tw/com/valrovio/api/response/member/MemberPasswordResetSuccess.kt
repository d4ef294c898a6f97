/*
 * Holds the data for a successful password reset: member number, optional token, prompt title and
 * content, and image introductions. As a Parcelable, it writes these fields in a fixed order that
 * createFromParcel must read back identically.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberPasswordResetSuccess(
    @SerializedName("Member_No")
    val memberNo: Int, // 會員編號
    @SerializedName("Member_Token")
    val memberToken: String?, // 會員 Token
    @SerializedName("Title")
    val title: String, // 提示標題
    @SerializedName("Content")
    val content: String, // 提示內容
    @SerializedName("Introduction")
    val introductionList: List<MemberPasswordResetIntroduction>, // 圖片說明列表
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberNo)
        dest.writeString(memberToken)
        dest.writeString(title)
        dest.writeString(content)
        // The count goes first so the reader knows how many introductions to rebuild; an empty
        // list writes just 0.
        dest.writeInt(introductionList.size)
        for (introduction in introductionList) {
            // Items are written inline without a class name, so the reader must call the
            // introduction CREATOR directly.
            introduction.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberPasswordResetSuccess> {
        override fun createFromParcel(parcel: Parcel): MemberPasswordResetSuccess {
            val memberNo = parcel.readInt()
            val memberToken = parcel.readString()
            val title = parcel.readString()
            val content = parcel.readString()
            // A size of 2, for example, makes repeat run twice, each call consuming one imagePath
            // and content pair.
            val introductionSize = parcel.readInt()
            val introductionList = mutableListOf<MemberPasswordResetIntroduction>()
            repeat(introductionSize) {
                introductionList.add(MemberPasswordResetIntroduction.CREATOR.createFromParcel(parcel))
            }
            // The !! assertions throw if title or content comes back null.
            return MemberPasswordResetSuccess(memberNo, memberToken, title!!, content!!, introductionList)
        }

        override fun newArray(size: Int): Array<MemberPasswordResetSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
