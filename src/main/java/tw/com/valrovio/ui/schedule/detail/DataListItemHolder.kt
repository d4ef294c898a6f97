/*
 * Binds one ScheduleDetailDataItem into a schedule-detail row. For the "顯示" type, setData joins
 * the content entries into one text and can add a map preview, tappable phone numbers, styled
 * title words and file tiles. Any other type shows a single link row. setResource must run before
 * setData, because the listener and context are lateinit and are used by click handlers and file
 * inflation. Coordinates and marker title stored during setData are read later by onMapReady,
 * which the MapView calls asynchronously after getMapAsync.
 */
package tw.com.valrovio.ui.schedule.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.response.ScheduleDetailDataItem
import tw.com.valrovio.databinding.ItemMemberElectronicTicketFileBinding
import tw.com.valrovio.databinding.ItemScheduleDetailDataListContentItemBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class DataListItemHolder(private val viewBinding: ItemScheduleDetailDataListContentItemBinding) : RecyclerView.ViewHolder(viewBinding.root), OnMapReadyCallback {
    /**
     * Written by a "地圖" entry and read later in onMapReady and the text click handler.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private lateinit var markerTitle: String
    /**
     * Numbers to turn into dial links; cleared at the start of every setData.
     */
    private val phoneList = mutableListOf<String>()
    /**
     * Title entries whose text gets grey, 13sp styling; only used when phoneList is empty.
     */
    private val wordTitleList = mutableListOf<String>()
    /**
     * Captured once at construction so the purple colour and underline set for a map entry can be
     * undone when the holder is bound to another item.
     */
    private val defaultTextColors = viewBinding.itemAllContentText.textColors
    private val defaultPaintFlags = viewBinding.itemAllContentText.paintFlags
    private lateinit var context: Context
    private lateinit var listener: DataListItemHolderListener

    /**
     * Starts by resetting everything the previous bind may have changed, because a reused holder
     * keeps its old visibility, tiles, colours and click listener.
     */
    fun setData(scheduleDetailDataContentItem: ScheduleDetailDataItem) {
        viewBinding.itemTitle.text = scheduleDetailDataContentItem.title
        viewBinding.root.show()
        wordTitleList.clear()
        phoneList.clear()
        viewBinding.fileLinear.removeAllViews()
        viewBinding.fileLinear.gone()
        viewBinding.mapLayout.gone()
        viewBinding.itemAllContentText.setTextColor(defaultTextColors)
        viewBinding.itemAllContentText.paintFlags = defaultPaintFlags
        viewBinding.itemAllContentText.setOnClickListener(null)
        if (scheduleDetailDataContentItem.type == "顯示") {
            viewBinding.displayLayout.show()
            viewBinding.linkLayout.gone()
            // Text entries append their value plus "\n" when newlineMark is set, else a space; "A"
            // with newline and "B" without give "A\nB ".
            var contentValue = ""
            if (scheduleDetailDataContentItem.contentList != null) {
                for (contentListItem in scheduleDetailDataContentItem.contentList!!) {
                    when (contentListItem.contentType) {
                        "文字-小" -> {
                            contentValue += contentListItem.contentValue + if (contentListItem.newlineMark) {
                                "\n"
                            } else {
                                " "
                            }
                        }

                        "文字" -> {
                            contentValue += contentListItem.contentValue + if (contentListItem.newlineMark) {
                                "\n"
                            } else {
                                " "
                            }
                        }

                        "文字-標題" -> {
                            contentValue += contentListItem.contentValue + if (contentListItem.newlineMark) {
                                "\n"
                            } else {
                                " "
                            }
                            // Kept so the title styling pass below can find this text inside
                            // contentValue.
                            wordTitleList.add(contentListItem.contentValue!!)
                        }

                        "地圖" -> {
                            // Replaces, not appends, the text gathered so far, so only the address
                            // text shows before any later entries.
                            contentValue = contentListItem.contentValue!!
                            viewBinding.mapLayout.show()
                            latitude = contentListItem.linkValue!!.split(",").first().toDouble()
                            longitude = contentListItem.linkValue!!.split(",").last().toDouble()
                            markerTitle = contentListItem.contentValue!!
                            // MapView lifecycle calls in order: create, request the map, then
                            // resume so it draws inside the list row.
                            viewBinding.map.onCreate(null)
                            viewBinding.map.getMapAsync(this)
                            viewBinding.map.onResume()
                            viewBinding.itemAllContentText.setTextColor(Color.parseColor("#84329b"))
                            viewBinding.itemAllContentText.paint.flags = viewBinding.itemAllContentText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                            // The whole text becomes one tap target opening the map for the stored
                            // coordinates.
                            viewBinding.itemAllContentText.setOnClickListener {
                                listener.openMap(latitude, longitude, contentListItem.contentValue!!)
                            }
                        }

                        "電話" -> {
                            contentValue += contentListItem.contentValue + if (contentListItem.newlineMark) {
                                "\n"
                            } else {
                                " "
                            }
                            // Empty or null phone values are skipped so the span search never
                            // looks for an empty string.
                            if (contentListItem.contentValue.isNullOrEmpty().not()) {
                                phoneList.add(contentListItem.contentValue!!)
                            }
                        }

                        "HotelList" -> {
                            if (contentListItem.contentValue.isNullOrEmpty().not()) {
                                // linkValue must split into exactly three parts, tour code, tour
                                // date and file extension; "A,B,pdf" gives a PDF tile, any other
                                // count takes the error branch.
                                val linkValueList = contentListItem.linkValue!!.split(",")
                                if (linkValueList.size == 3) {
                                    val tourCode = linkValueList[0]
                                    val tourDate = linkValueList[1]
                                    val deputyFileName = linkValueList[2]
                                    val fileItemLayout = View.inflate(context, R.layout.item_member_electronic_ticket_file, null)
                                    val binding = ItemMemberElectronicTicketFileBinding.bind(fileItemLayout)
                                    val fileImage = binding.fileImage
                                    val fileName = binding.fileName
                                    fileName.text = contentListItem.contentValue

                                    // The extension picks the tile icon; unlisted extensions get
                                    // the default file icon.
                                    when (deputyFileName) {
                                        "pdf" -> {
                                            fileImage.setImageResource(R.mipmap.file_pdf)
                                        }

                                        "jpg" -> {
                                            fileImage.setImageResource(R.mipmap.file_jpg)
                                        }

                                        "png" -> {
                                            fileImage.setImageResource(R.mipmap.file_png)
                                        }

                                        "htm" -> {
                                            fileImage.setImageResource(R.mipmap.file_web)
                                        }

                                        else -> {
                                            fileImage.setImageResource(R.mipmap.file_default)
                                        }
                                    }
                                    // The tile passes the split parts and its label to fileClick.
                                    binding.root.setOnClickListener {
                                        val showName = contentListItem.contentValue!!
                                        listener.fileClick(tourCode, tourDate, deputyFileName, showName)
                                    }
                                    viewBinding.fileLinear.show()
                                    viewBinding.fileLinear.addView(fileItemLayout)
                                } else {
                                    // Malformed link data clears the row title and logs to
                                    // Crashlytics. If this was the item's only content entry, the
                                    // whole row is hidden.
                                    viewBinding.itemTitle.text = ""
                                    if (scheduleDetailDataContentItem.contentList!!.size == 1) viewBinding.root.gone()
                                    FirebaseCrashlytics.getInstance().log("ScheduleDetailActivity contentValueContentError ${contentListItem.contentValue}")
                                }
                            } else {
                                viewBinding.itemTitle.text = ""
                                FirebaseCrashlytics.getInstance().log("ScheduleDetailActivity contentValue.isNullOrEmpty")
                            }
                        }

                        else -> {}
                    }
                }
            }
            // Phone spans win over title styling; when both exist, titles are not styled.
            if (phoneList.isNotEmpty()) {
                val spannable = SpannableString(contentValue)
                phoneList.forEach { number ->
                    var startIndex = contentValue.indexOf(number)
                    while (startIndex != -1) {
                        val endIndex = startIndex + number.length
                        spannable.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                openDialer(number)
                            }
                        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        startIndex = contentValue.indexOf(number, startIndex + 1)
                    }
                }
                viewBinding.itemAllContentText.text = spannable
                viewBinding.itemAllContentText.movementMethod = LinkMovementMethod.getInstance()
            } else if (wordTitleList.isNotEmpty()) {
                val spannable = SpannableString(contentValue)
                wordTitleList.forEach { title ->
                    val startIndex = contentValue.indexOf(title)
                    if (startIndex != -1) {
                        val endIndex = startIndex + title.length
                        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#6e6e6e")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val textSizeSp = 13
                        // At a scale where 1 sp is 2 px, 13 sp becomes a 26 px absolute size.
                        spannable.setSpan(AbsoluteSizeSpan(spToPx(context,textSizeSp)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    }
                }
                viewBinding.itemAllContentText.text = spannable
            } else {
                viewBinding.itemAllContentText.text = contentValue
            }
            // The icon is set only for the display type; link rows keep whatever itemImage had.
            setItemImage(scheduleDetailDataContentItem)
        } else {
            // Non-display types show only the title as a link; type must be non-null here or the
            // click handler throws.
            viewBinding.displayLayout.gone()
            viewBinding.linkLayout.show()
            viewBinding.linkText.text = scheduleDetailDataContentItem.title
            viewBinding.linkLayout.setOnClickListener {
                listener.clickLink(scheduleDetailDataContentItem.type!!, scheduleDetailDataContentItem)
            }
        }
    }

    fun setLastLineShow() {
        viewBinding.lastLine.show()
    }

    fun setMarginTop() {
        // Each margin setter installs fresh LayoutParams, so it replaces any margins an earlier
        // bind set on detailContentItem.
        val tableLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tableLayoutParams.setMargins(0, 4.dp, 0, 0)
        viewBinding.detailContentItem.layoutParams = tableLayoutParams
    }

    fun setMarginBottom() {
        val tableLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tableLayoutParams.setMargins(0, 0, 0, 4.dp)
        viewBinding.detailContentItem.layoutParams = tableLayoutParams
    }

    fun setMarginTopAndBottom() {
        val tableLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tableLayoutParams.setMargins(0, 4.dp, 0, 4.dp)
        viewBinding.detailContentItem.layoutParams = tableLayoutParams
    }

    /**
     * Returns this so the adapter can chain it onto construction in onCreateViewHolder.
     */
    fun setResource(context: Context, listener: DataListItemHolderListener) :  DataListItemHolder {
        this.listener = listener
        this.context = context
        return this
    }

    private fun openDialer(salesPhone: String) {
        listener.openDialer(salesPhone)
    }

    /**
     * Maps the item key to its icon; "Other" and unknown keys share the info icon.
     */
    private fun setItemImage(scheduleDetailDataContentItem: ScheduleDetailDataItem) {
        when (scheduleDetailDataContentItem.key) {
            "Phone" -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_phone)
            "Date" -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_date)
            "Time" -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_time)
            "Contact" -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_contact)
            "Address" -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_address)
            "Location" -> viewBinding.itemImage.setImageResource(R.mipmap.member_location)
            "Other" -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_info)
            else -> viewBinding.itemImage.setImageResource(R.mipmap.schedule_detail_info)
        }
    }

    /**
     * Clears any marker from an earlier bind, then places one at the stored coordinates with the
     * stored title.
     */
    override fun onMapReady(map: GoogleMap) {
        map.clear()
        map.addMarker(
            MarkerOptions()
                .position(LatLng(latitude, longitude))
                .title(markerTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
        )
        // Centres on the marker at zoom level 15 without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
    }

    private fun spToPx(context: Context, sp: Int): Int {
        // Uses the display metrics so the result follows the user's font scale; toInt truncates
        // any fraction.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
        return px.toInt()
    }

    interface DataListItemHolderListener {
        fun fileClick(tourCode: String, tourDate: String, deputyFileName: String, fileText: String)
        fun openDialer(salesPhone: String)
        fun openMap(latitude: Double, longitude: Double, address: String)
        fun clickLink(type: String , value: ScheduleDetailDataItem)
    }
}
