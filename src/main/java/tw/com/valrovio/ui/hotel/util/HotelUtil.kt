/*
 * Helpers with no mutable state for the hotel screens. They build the default room and the default
 * check-in and check-out dates, convert between Date and slash- or dash-separated day strings, and
 * style order-status, price-detail and star-rating views. Default dates start from local midnight
 * today plus a fixed offset and are formatted through transferDateToString. The parsers pin the
 * time zone to GMT+08:00, while getDefaultDate and the formatters use the device zone. The view
 * stylers pick colors and icons by exact or substring matches on display text, so the order of
 * their checks matters.
 */
package tw.com.valrovio.ui.hotel.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class HotelUtil {

    /**
     * Check-in defaults to today plus this many days and check-out is one day later, so the
     * defaults are today+9 and today+10.
     */
    private val defaultDateValueAfterToday = 9 // 預設距離今天的天數(幾天後)
    /**
     * Two adults, one room and no children, the same starting values as HotelSearchModel.
     */
    fun getDefaultRoom()= Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
    /**
     * Both dates come from getDefaultDate and are rendered as zero-padded yyyy/MM/dd strings.
     */
    fun getDefaultDateString():Pair<String,String> {
        val checkInDate = getDefaultDate().first
        val checkOutDate = getDefaultDate().second
        val checkInString = transferDateToString(checkInDate)
        val checkOutString = transferDateToString(checkOutDate)

        return Pair(checkInString,checkOutString)
    }

    /** 取得今天 精確到 日期 */
    fun getToday():Date{
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar months are 0-based, hence the +1; month and day are not zero-padded, which the
        // yyyy/MM/dd parser still accepts.
        val date = calendar.get(Calendar.YEAR)
            .toString() + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
        // Re-parsing the string drops the time of day and yields midnight in GMT+08:00.
        return transferStringTimeToDate(date)
    }

    /** 取得預設日期 */
    fun getDefaultDate():Pair<Date, Date>{
        val calendar = Calendar.getInstance()

        // Midnight of today in the device's time zone, the zone the default dates are shown in.
        calendar.time = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).let { it.parse(it.format(Date())) as Date }
        // 預設為今天後 defaultDateValueAfterToday 天
        calendar.add(Calendar.DATE, defaultDateValueAfterToday)
        val checkInDate = calendar.time
        // Check-in was captured first because Calendar.time returns a new Date, so advancing the
        // same calendar one more day gives check-out without changing it.
        calendar.add(Calendar.DATE, 1)
        // default => 入住時間+1
        val checkOutDate = calendar.time

        return Pair(checkInDate,checkOutDate)
    }

    /**
     * Parses a yyyy/MM/dd string as midnight GMT+08:00; a string that does not match makes parse
     * throw ParseException.
     */
    fun transferStringTimeToDate(time : String) : Date {
        val calendar = Calendar.getInstance()
        // 透過simpleDateFormat轉成 Date
        val simpleDateFormat =
            SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
            }
        calendar.time = simpleDateFormat.parse(time) as Date
        return calendar.time
    }

    /**
     * Works like transferStringTimeToDate but expects dash-separated yyyy-MM-dd strings.
     */
    fun transferStringApiTimeToDate(time : String) : Date {
        val calendar = Calendar.getInstance()
        // 透過simpleDateFormat轉成 Date
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
            }
        calendar.time = simpleDateFormat.parse(time) as Date
        return calendar.time
    }

    /** DateTime 轉 String */
    fun transferDateTimeToString(date: Date): String{
        // Formats in the device's default time zone, unlike the parsers, which use GMT+08:00.
        return SimpleDateFormat("yyyy/MM/dd",Locale.TAIWAN).format(date)
    }

    fun setOrderStatusColor(status: String, payStatusText: TextView) {
        // Matches the status label exactly; several labels share one color, and any unlisted
        // status falls back to #333333.
        val color = when (status) {
            "候補處理中","訂單核價中","變更處理中","取消中","待核價","處理中","開票中","等待簽收"-> "#00a3e0"
            "完成","完成付款"->"#19bf62"
            "滿房","註銷","已註銷","逾時未付款","未成立"->"#b4b4b4"
            "未完成","尚未付款","已付訂金","等待付款","部份付款", "部分付款"->"#fc4c02"
            "退款中"-> "#d6001c"
            else ->"#333333"
        }
        // The status text is wrapped in a font tag carrying the chosen color and rendered as HTML.
        payStatusText.setHtml("<font color='$color'>$status</font>")
    }

    fun setPriceDetailTextViewAndImageView(context: Context, text: String, textView: TextView, imageView: ImageView) {
        textView.text = text
        // The icon is shown up front, and only the last two branches hide it again.
        imageView.show()
        when {
            // This text also contains 早餐, so it must be tested before the contains check below, or
            // it would get the breakfast-included icon.
            text == "不含早餐" -> {
                textView.setTextColor(Color.parseColor("#333333"))
                imageView.setImageResource(R.mipmap.hotel_detail_breakfast_not_included)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.primary))
            }

            text.contains("早餐") -> {
                textView.setTextColor(Color.parseColor("#333333"))
                imageView.setImageResource(R.mipmap.hotel_detail_breakfast)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.primary))
            }

            text == "不可更改、取消及退費" -> {
                textView.setTextColor(Color.parseColor("#333333"))
                imageView.setImageResource(R.mipmap.hotel_detail_connot_change)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.primary))
            }

            // Tested before the 可免費取消 substring check, because 點訂購查看是否可免費取消 contains that
            // substring and would otherwise get the green check styling.
            text == "點訂購查看是否可免費取消" || text == "查看取消政策" -> {
                textView.setTextColor(Color.parseColor("#333333"))
                imageView.setImageResource(R.mipmap.hotel_detail_click_here)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.primary))
            }

            text.contains("可免費取消") -> {
                textView.setTextColor(Color.parseColor("#19bf62"))
                imageView.setImageResource(R.mipmap.hotel_detail_check)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.green))
            }

            text == "立即確認" -> {
                textView.setTextColor(Color.parseColor("#00a3e0"))
                imageView.setImageResource(R.mipmap.hotel_detail_immediate_confirm)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.light_blue))
            }

            text == "等待回覆" -> {
                textView.setTextColor(Color.parseColor("#b4b4b4"))
                imageView.gone()
            }

            else -> {
                textView.setTextColor(Color.parseColor("#333333"))
                imageView.gone()
            }
        }
    }

    fun setStarCount(starList: List<ImageView>, hotelGrade: Double, line: View?){
        // Whole stars come from truncating the grade: 3.5 gives 3, so indices 0 to 2 show full
        // stars, the rest are hidden, and index 3 is then shown again as a half star.
        val star = hotelGrade.toInt()
        for (i in starList.indices) {
            if (i < star) {
                starList[i].setImageResource(R.mipmap.hotel_star_full)
                starList[i].show()
            }else {
                starList[i].gone()
            }
        }
        if (hotelGrade > star) {
            starList[star].show()
            starList[star].setImageResource(R.mipmap.hotel_star_half)
        }
        // The optional separator line is hidden when the rating has at most one whole star.
        line?.apply {
            if (star <= 1) this.gone() else this.show()
        }
    }

    /** date 轉 String */
    private fun transferDateToString(time : Date): String {
        // Each field is formatted in the device's default time zone.
        val year = SimpleDateFormat("yyyy", Locale.TAIWAN).format(time).toInt()
        val month = SimpleDateFormat("MM", Locale.TAIWAN).format(time).toInt()
        val day = SimpleDateFormat("dd" , Locale.TAIWAN).format(time).toInt()
        // Month and day below 10 get a leading zero, so month 7 becomes 07.
        return "$year/${if (month>9) month else "0$month"}/${if (day>9) day else "0$day"}"
    }
}
