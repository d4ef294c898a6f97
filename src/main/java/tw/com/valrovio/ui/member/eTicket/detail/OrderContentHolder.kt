/*
 * Binds one order-content row of a RecyclerView. It joins the item's content pieces into one text,
 * restyles the title pieces in grey at 13sp, and adds one inflated row per attached file. Call
 * setResource before setData or setTitle, because both read the lateinit context and listener set
 * there and would otherwise throw. A click on a file row is passed to the listener with its
 * FileItem.
 */
package tw.com.valrovio.ui.member.eTicket.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMemberElectronicTicketFileBinding
import tw.com.valrovio.databinding.ItemMemberElectronicTicketOrderContentBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.member.DetailListItem
import tw.com.valrovio.model.member.FileItem

class OrderContentHolder(
    private val v: ItemMemberElectronicTicketOrderContentBinding
): RecyclerView.ViewHolder(v.root) {

    /**
     * Reused across binds and cleared at the start of each setData, so titles from a previously
     * bound item do not carry over when the holder is recycled.
     */
    private val wordTitleList = mutableListOf<String>()

    private lateinit var context: Context
    private lateinit var listener: OrderContentHolderListener

    /**
     * Returns the holder itself, so a call such as setResource(ctx, l).setData(item) can be
     * chained.
     */
    fun setResource(context: Context, listener: OrderContentHolderListener) = this.apply {
        this@OrderContentHolder.context = context
        this@OrderContentHolder.listener = listener
    }

    fun setData(detailListItem: DetailListItem) {
        v.apply {
            ticketName.text = detailListItem.ticketName
            wordTitleList.clear()
            var contentStr = ""
            detailListItem.contentList.forEach {
                // Each piece is followed by a newline if newlineMark is set, else by a space;
                // pieces "A" (newline) and "B" (no newline) give "A\nB ".
                contentStr += "${it.contentValue}${if(it.newlineMark) "\n" else " "}"
                // Only pieces with exactly this contentType become keywords to restyle.
                if(it.contentType == "文字-標題"){
                    wordTitleList.add(it.contentValue)
                }
            }
            if(wordTitleList.isNotEmpty()){
                val str = SpannableString(contentStr)
                // Highlight every occurrence of each title word
                wordTitleList.forEach { keyword ->
                    var start =  contentStr.indexOf(keyword, 0)
                    // The search runs over the whole joined text, so a keyword that also appears
                    // inside non-title pieces is styled there too.
                    while (start != -1) {
                        val end = start + keyword.length
                        str.setSpan(
                            android.text.style.ForegroundColorSpan(
                                android.graphics.Color.parseColor("#6e6e6e")
                            ),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            android.text.style.AbsoluteSizeSpan(
                                spToPx(context, 13)
                            ),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Resuming at start + 1 also finds overlapping matches; "aa" in "aaa"
                        // matches at 0 and 1.
                        start = contentStr.indexOf(keyword, start + 1)
                    }
                }
                contentText.text = str
            }else{
                contentText.text = contentStr
            }
            // Clears rows left from the previously bound item; without this a recycled holder
            // would keep adding to them.
            v.fileLinear.removeAllViews()
            detailListItem.fileList.forEach { item ->
                val fileBinding = ItemMemberElectronicTicketFileBinding.bind(View.inflate(context, R.layout.item_member_electronic_ticket_file, null))
                fileBinding.apply {
                    fileName.text = item.name
                    // The match is exact and case-sensitive, so "PDF" or "jpeg" gets the default
                    // icon.
                    when(item.type) {
                        "pdf" -> {
                            fileImage.setImageResource(R.mipmap.file_pdf)
                        }
                        "jpg" -> {
                            fileImage.setImageResource(R.mipmap.file_jpg)
                        }
                        "htm" -> {
                            fileImage.setImageResource(R.mipmap.file_web)
                        }
                        "png" -> {
                            fileImage.setImageResource(R.mipmap.file_png)
                        }
                        else -> {
                            fileImage.setImageResource(R.mipmap.file_default)
                        }
                    }
                    root.setOnClickListener {
                        listener.fileClick(item)
                    }
                    // Only the row whose item equals the list's last element has its margins set
                    // to zero.
                    if (item == detailListItem.fileList.last()) {
                        val params = fileItemLayout.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(0, 0, 0, 0)
                    }
                }
                v.fileLinear.addView(fileBinding.root)
            }
        }
    }

    fun setTitle() {
        v.title.apply {
            show()
            setTitleText(context.getString(R.string.order_content))
        }
    }

    /**
     * Scales by the display metrics, so the result follows the user's font size, and truncates;
     * 13sp at a scaled density of 2.0 gives 26px.
     */
    private fun spToPx(context: Context, sp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Implemented by the adapter's owner to handle a tap on an attached file.
     */
    interface OrderContentHolderListener {
        fun fileClick(fileItem: FileItem)
    }
}
