/*
 * Binds one schedule detail row into a list item: display rows become text with tappable phone
 * numbers and an optional embedded map, and other rows become a plain link row. setResource must
 * run before setData so the phone callback exists. setData stores the map coordinates and starts
 * the MapView, and onMapReady later reads those coordinates to place the marker. Text style, the
 * phone list and layout visibility are reset on each bind because a recycled holder keeps the
 * previous row's state.
 */
package tw.com.valrovio.ui.schedule.base

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.ScheduleDetailDataItem
import tw.com.valrovio.databinding.ItemScheduleDetailDataListContentItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class BaseDataListItemHolder (private val v: ItemScheduleDetailDataListContentItemBinding): RecyclerView.ViewHolder(v.root),
    OnMapReadyCallback {
    /**
     * Set by setResource; a phone tap before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: BaseDataListItemHolderListener
    /**
     * Cleared on each display bind, so spans come only from the current row's numbers.
     */
    private val phoneList = mutableListOf<String>()
    private var context: Context? = null
    /**
     * Written by setData before getMapAsync and read later by onMapReady.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Captured at construction so a rebind can undo a map row's colour and underline.
     */
    private val defaultContentTextColors = v.itemAllContentText.textColors
    private val defaultContentPaintFlags = v.itemAllContentText.paintFlags

    /**
     * Clears an earlier bind's marker, then marks the stored point and centres the camera there at
     * zoom 15.
     */
    override fun onMapReady(map: GoogleMap) {
        map.clear()
        map.addMarker(
            MarkerOptions()
                .position(LatLng(latitude, longitude))
                .title("Marker")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
        )
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
    }

    fun setResource(context: Context, listener: BaseDataListItemHolderListener): BaseDataListItemHolder {
        this.context = context
        this.listener = listener
        return this
    }

    /**
     * Type "顯示" builds text from the content list; any other type shows only the title in the link
     * layout.
     */
    fun setData(scheduleDetailDataContentItem: ScheduleDetailDataItem) {
        v.itemTitle.text = scheduleDetailDataContentItem.title
        v.itemImage.gone()
        when (scheduleDetailDataContentItem.type) {
            "顯示" -> {
                var tempString = ""
                phoneList.clear()
                v.displayLayout.show()
                v.linkLayout.gone()
                v.mapLayout.gone()
                // Undoes a previous map entry's styling on this recycled view.
                v.itemAllContentText.setTextColor(defaultContentTextColors)
                v.itemAllContentText.paintFlags = defaultContentPaintFlags
                if (!scheduleDetailDataContentItem.contentList.isNullOrEmpty()) {
                    scheduleDetailDataContentItem.contentList?.forEach {
                        when (it.contentType) {
                            "電話" -> {
                                // Values "A" with newlineMark, then "B" without it, give A, a line
                                // break, B and a space.
                                tempString += (it.contentValue + if (it.newlineMark) "\n" else " ")
                                // Empty values are still appended but never become tap targets.
                                if (!it.contentValue.isNullOrEmpty()) {
                                    phoneList.add(it.contentValue!!)
                                }
                            }
                            "文字" -> tempString += (it.contentValue + if (it.newlineMark) "\n" else " ")
                            "地圖" -> {
                                // A map entry discards the text gathered so far; later entries
                                // append after it.
                                tempString = it.contentValue!!
                                v.mapLayout.show()
                                // linkValue holds "latitude,longitude"
                                latitude = it.linkValue.split(",").first().toDouble()
                                // "25.03,121.56" gives 25.03 and 121.56; without a comma both read
                                // the same number, and a non-numeric part throws
                                // NumberFormatException.
                                longitude = it.linkValue.split(",").last().toDouble()
                                // MapView needs onCreate before getMapAsync and onResume before it
                                // draws; onMapReady arrives later.
                                v.map.onCreate(null)
                                v.map.getMapAsync(this)
                                v.map.onResume()
                                v.itemAllContentText.setTextColor(Color.parseColor("#84329b"))
                                // Adds the underline bit; the reset at the top of this branch
                                // removes it on the next bind.
                                v.itemAllContentText.paint.flags = v.itemAllContentText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                                v.itemAllContentText.setOnClickListener {
                                }
                            }
                        }
                    }
                }
                if (phoneList.isNotEmpty()) {
                    val ss = SpannableString(tempString)
                    // Make every occurrence of each phone number clickable
                    phoneList.forEach { phone ->
                        var index = tempString.indexOf(phone, 0)
                        // Restarting the search at index + 1 spans every hit: "0912" in "0912 0912
                        // " gets spans 0..4 and 5..9.
                        while (index != -1) {
                            val cs: ClickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // Each span captures its own number.
                                    openDialer(phone)
                                }
                            }
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                            // span.
                            ss.setSpan(cs, index, index + phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            index = tempString.indexOf(phone, index + 1)
                        }
                    }
                    v.itemAllContentText.text = ss
                    // Needed for the TextView to deliver taps to ClickableSpans.
                    v.itemAllContentText.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    v.itemAllContentText.text = tempString
                }
                setItemImage(scheduleDetailDataContentItem)
            }
            else -> {
                v.displayLayout.gone()
                v.linkLayout.show()
                v.linkText.text = scheduleDetailDataContentItem.title
                v.linkLayout.setOnClickListener {
                    when (scheduleDetailDataContentItem.type) {
                        "訂單" -> {

                        }
                    }
                }
            }
        }
    }

    fun setLastLineShow() {
        v.lastLine.show()
    }

    /**
     * Each margin setter installs fresh params, so it replaces any margin an earlier call set;
     * here only a getDp(4) top margin remains.
     */
    fun setMarginTop() {
        val mLP = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mLP.setMargins(
            0,
            getDp(4),
            0,
            0
        )
        v.detailContentItem.layoutParams = mLP
    }

    /**
     * Same replacement, with the margin at the bottom only.
     */
    fun setMarginBottom() {
        val mLP = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mLP.setMargins(
            0,
            0,
            0,
            getDp(4)
        )
        v.detailContentItem.layoutParams = mLP
    }

    /**
     * Same replacement, with getDp(4) at both top and bottom.
     */
    fun setMarginTopAndBottom() {
        val mLP = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mLP.setMargins(
            0,
            getDp(4),
            0,
            getDp(4)
        )
        v.detailContentItem.layoutParams = mLP
    }

    private fun openDialer(salesPhone: String) {
        listener.openDialer(salesPhone)
    }

    private fun setItemImage(scheduleDetailDataContentItem: ScheduleDetailDataItem) {
        // "Other" and unknown keys share the info icon.
        when (scheduleDetailDataContentItem.key) {
            "Date" -> {
                v.itemImage.setImageResource(R.mipmap.schedule_detail_date)
            }
            "Time" -> {
                v.itemImage.setImageResource(R.mipmap.schedule_detail_time)
            }
            "Phone" -> {
                v.itemImage.setImageResource(R.mipmap.schedule_detail_phone)
            }
            "Contact" -> {
                v.itemImage.setImageResource(R.mipmap.schedule_detail_contact)
            }
            "Location" -> {
                v.itemImage.setImageResource(R.mipmap.member_location)
            }
            "Other" -> {
                v.itemImage.setImageResource(R.mipmap.schedule_detail_info)
            }
            else -> {
                v.itemImage.setImageResource(R.mipmap.schedule_detail_info)
            }
        }
    }

    /**
     * Callback through which a tapped phone number leaves the holder.
     */
    interface BaseDataListItemHolderListener {
        fun openDialer(salesPhone: String)
    }
}
