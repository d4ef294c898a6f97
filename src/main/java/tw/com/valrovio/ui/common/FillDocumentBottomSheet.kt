/*
 * Builds a scrollable list of single-choice rows from any item list and highlights the chosen one.
 * setDocumentDataList clears the container and inflates one row per item, taking each row's text
 * from itemTextSelector. A tap clears every row, marks the tapped row and passes its item to the
 * listener. The colour strings and the gravity are stored in fields, and changeButtonStatus reads
 * the colours each time it repaints a row. Call getItemGravity before building the rows and
 * setListener before the first tap.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHsrOrderFillDoumentBottomSheetBinding
import tw.com.valrovio.databinding.FillDocumentBottomSheetSelectItemBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class FillDocumentBottomSheet(context: Context) : LinearLayout(context) {

    private val layoutBinding =
        CustomViewHsrOrderFillDoumentBottomSheetBinding.bind(
            inflate(context, R.layout.custom_view_hsr_order_fill_doument_bottom_sheet, this)
        )

    /**
     * Hex colour string passed to Color.parseColor for unselected rows; it is lateinit, so
     * setDocumentDataList must assign it before any row is painted.
     */
    private lateinit var defaultTextColor: String

    private lateinit var selectedTextColor: String

    /**
     * Applied to each row title only while rows are being built, so rows that already exist keep
     * their old gravity.
     */
    private var itemGravity = Gravity.START

    fun getItemGravity(gravity: Int) {
        this.itemGravity = gravity
    }

    fun <T> setDocumentDataList(
        itemList: List<T>,
        defaultTextColor: String,
        selectedTextColor: String,
        isSelectedItem: T?,
        titleText: String,
        itemTextSelector: (T) -> String,
    ) {
        this.defaultTextColor = defaultTextColor
        this.selectedTextColor = selectedTextColor

        // Removing old rows means a repeated call rebuilds the list instead of appending to it,
        // and it keeps child index i matched to itemList[i], which the preselection lookup below
        // relies on.
        layoutBinding.listLayout.removeAllViews()
        layoutBinding.title.text = titleText
        itemList.forEach { item ->
            val itemBinding =
                FillDocumentBottomSheetSelectItemBinding.bind(
                    inflate(
                        context,
                        R.layout.fill_document_bottom_sheet_select_item,
                        null
                    )
                )
            itemBinding.title.gravity = itemGravity
            itemBinding.title.text = itemTextSelector(item)
            // Wrapped titles put the padded gap on its own line instead
            itemBinding.title.post {
                // Line count is only known after layout, so the check runs in a posted block; a
                // run of nine spaces becomes a newline, e.g. "A         B" turns into "A\nB".
                if (itemBinding.title.lineCount >= 2) {
                    itemBinding.title.text =
                        itemTextSelector(item).replace("         ", "\n")
                }
            }
            // Every row starts unselected, which also paints it in the default colour.
            changeButtonStatus(
                title = itemBinding.title,
                tickView = itemBinding.tickView,
                isSelected = false
            )
            // Clearing first and then selecting the tapped row leaves exactly one row highlighted;
            // a tap before setListener hits the uninitialised lateinit listener and throws.
            itemBinding.typeClickLayout.setOnClickListener {
                clearAllSelected()

                changeButtonStatus(
                    title = itemBinding.title,
                    tickView = itemBinding.tickView,
                    isSelected = true
                )
                listener.onDocumentTypeSelected(item)
            }

            layoutBinding.listLayout.addView(itemBinding.root)
        }
        // With an empty list there is no final row, so nothing is hidden.
        hideFinalSeparationLine()
        // The match uses equals and only the first equal item is selected; an item that is not in
        // the list leaves every row unselected and skips the scroll.
        if (isSelectedItem != null) {
            val index = itemList.indexOfFirst { it == isSelectedItem }
            if (index < 0) return
            // Binds the row view that already exists at the same index rather than inflating a new
            // one.
            val selectedItem =
                FillDocumentBottomSheetSelectItemBinding.bind(
                    layoutBinding.listLayout.getChildAt(index),
                )
            changeButtonStatus(
                title = selectedItem.title,
                tickView = selectedItem.tickView,
                isSelected = true
            )

            // Posted so the row's top position is measured before the scroll view jumps to it.
            post {
                layoutBinding.scrollView.scrollTo(0, selectedItem.root.top)
            }
        }
    }

    private fun hideFinalSeparationLine() {
        val index = layoutBinding.listLayout.childCount - 1
        if (index < 0) return
        val item =
            FillDocumentBottomSheetSelectItemBinding.bind(
                layoutBinding.listLayout.getChildAt(index),
            )

        item.separationLine.invisible()
    }

    private fun clearAllSelected() {
        // Uses the same painting path as a tap, so the colours set in the last setDocumentDataList
        // call apply here too.
        for (i in 0..layoutBinding.listLayout.childCount - 1) {
            val child =
                FillDocumentBottomSheetSelectItemBinding.bind(layoutBinding.listLayout.getChildAt(i))

            changeButtonStatus(title = child.title, tickView = child.tickView, isSelected = false)
        }
    }

    private fun changeButtonStatus(title: TextView, tickView: ImageView, isSelected: Boolean) {
        if (isSelected) {
            title.setTextColor(Color.parseColor(selectedTextColor))
            tickView.show()
        } else {
            title.setTextColor(Color.parseColor(defaultTextColor))
            tickView.invisible()
        }
    }

    interface FillDocumentBottomSheetListener {
        fun <T> onDocumentTypeSelected(documentType: T)
    }

    fun setListener(listener: FillDocumentBottomSheetListener) {
        this.listener = listener
    }

    /**
     * Only read inside row click handlers, so rows can be built before it is set.
     */
    private lateinit var listener: FillDocumentBottomSheetListener
}
