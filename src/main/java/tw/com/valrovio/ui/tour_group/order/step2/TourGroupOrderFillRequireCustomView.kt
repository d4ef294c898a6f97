/*
 * Shows one passenger's special requirements as text lines of the form "title：a, b", with a hint
 * while there are none. A click builds a flat list from the OrderRequire: a header item per
 * requirement, then its options, each marked selected if the current text lists it. The list and
 * the row index go to the listener. setRequireContent writes the chosen lines back, and
 * getRequireData parses the title and the text into a RequireItem.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.content.Context
import android.widget.LinearLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.RequireItem
import tw.com.valrovio.api.response.tour_group.OrderRequire
import tw.com.valrovio.databinding.CustomViewTourGroupRequireFillListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupOrderFillRequireCustomView(context: Context) : LinearLayout(context) {
    private var v = CustomViewTourGroupRequireFillListBinding.bind(
        inflate(
            context,
            R.layout.custom_view_tour_group_require_fill_list,
            this@TourGroupOrderFillRequireCustomView
        )
    )

    private var listener: TourGroupOrderFillRequireCustomViewListener? = null

    interface TourGroupOrderFillRequireCustomViewListener {
        fun onRequireItemClick(index: Int, require: List<OtherRequireItem>)
    }

    /**
     * 每個需求先加入一筆標題項目，再加入其各個選項；
     * 已出現在目前需求內容中的選項標記為已選取
     */
    private fun setOrderRequireData(orderRequire: OrderRequire): List<OtherRequireItem> {
        // Header items carry the requirement title and a null choice; option items have an empty
        // title and a ChoiceRequireItem.
        return mutableListOf<OtherRequireItem>().also { otherRequireItemList ->
            orderRequire.requireList.forEach { rr ->
                otherRequireItemList.add(OtherRequireItem(rr.title, null))
                rr.contentList.forEach { content ->
                    if (v.requireContent.text.isEmpty()) {
                        otherRequireItemList.add(
                            OtherRequireItem(
                                "",
                                ChoiceRequireItem(
                                    content,
                                    false
                                )
                            )
                        )
                    } else {
                        // Each shown line reads "title：a, b". The option is selected only when
                        // the line of its own requirement lists it as one of the choices.
                        val isSelected = v.requireContent.text.split("\n").any {
                            it.startsWith(rr.title + "：") &&
                                it.removePrefix(rr.title + "：").split(", ").contains(content)
                        }
                        otherRequireItemList.add(
                            OtherRequireItem(
                                "",
                                ChoiceRequireItem(
                                    content,
                                    isSelected
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun setInitial(
        listener: TourGroupOrderFillRequireCustomViewListener,
        orderRequire: OrderRequire,
        index: Int
    ) {
        this@TourGroupOrderFillRequireCustomView.listener = listener
        // The list is rebuilt on each click, so it always reflects the content text at that moment
        // rather than at setup.
        v.root.setOnClickListener {
            listener.onRequireItemClick(index, setOrderRequireData(orderRequire))
        }
    }

    fun setPassengerName(passengerName: String) {
        v.title.text = passengerName
    }

    fun getRequireData(): RequireItem {
        // Keeps the text before the first " / ": "A / adult" gives "A", and a title without the
        // separator is kept whole.
        val title = v.title.text.split(" / ").getOrElse(0) { "" }
        val requireList = if (v.requireContent.text.isNotEmpty()) {
            v.requireContent.text.split("\n").run {
                mutableListOf<String>().also { list ->
                    this.forEach {
                        // Keeps only the text after the last "：" on each line, so
                        // "Meal：Vegetarian, No beef" adds "Vegetarian" and "No beef", and options
                        // from all lines end up in one list.
                        list.addAll(
                            it.split("：").last().split(", ")
                        )
                    }
                }
            }
        } else {
            emptyList()
        }
        return RequireItem(
            name = title,
            optionList = requireList
        )
    }

    fun setRequireContent(content: List<String>) {
        // An empty list joins to an empty string, which hides the content and shows the hint.
        val contentString = content.joinToString("\n")
        v.requireContent.text = contentString
        setRequireContentVisibility(contentString.isNotEmpty())
    }

    private fun setRequireContentVisibility(isShow: Boolean) {
        if (isShow) {
            v.requireContent.show()
            v.requireHint.gone()
        } else {
            v.requireContent.gone()
            v.requireHint.show()
        }
    }
}
