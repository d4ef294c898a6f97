/*
 * Renders an order item's content entries as stacked text and separator views, plus tappable link
 * rows that hand a content list to a listener. setData walks the item list of its first entry.
 * Items marked "顯示" are drawn in place through setContentList, and items marked "導頁" become link
 * rows. Tapping a link row passes that item's contents and title to listener. The other-product
 * activity calls setContentList directly after clearing with removeOtherProductsAllViews.
 */
package tw.com.valrovio.ui.member.order.detail

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewOrderDetailOtherProductsBinding
import tw.com.valrovio.databinding.ItemOrderDetailOtherProductsContentDetailBinding
import tw.com.valrovio.databinding.ItemOrderDetailOtherProductsLinkBinding
import tw.com.valrovio.databinding.ViewSeparateLineBinding
import tw.com.valrovio.databinding.ViewTextviewBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.model.member.Content
import tw.com.valrovio.model.member.ItemList

class MemberOrderDetailOtherProductCustomView : ConstraintLayout {

    /**
     * Must be assigned before any "導頁" row is tapped, because the click handler reads it and an
     * unset lateinit property throws.
     */
    lateinit var listener: MemberOrderDetailOtherProductCustomViewListener

    interface MemberOrderDetailOtherProductCustomViewListener {
        fun otherProductLinkClick(contentList: List<Content>, itemTitle: String)
    }

    /**
     * Every constructor ends in init, so the binding exists whether the view is created in code or
     * from XML.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var binding: CustomViewOrderDetailOtherProductsBinding

    private fun init(context: Context, attrs: AttributeSet?) {
        // inflate with this as root attaches the layout's children to this view, and bind then
        // looks them up on the returned view.
        binding = CustomViewOrderDetailOtherProductsBinding.bind(
            inflate(
                context, R.layout.custom_view_order_detail_other_products, this
            )
        )
    }

    fun setData(dataList: List<ItemList>) {
        // dataList must hold at least one element, since index 0 is always read and later elements
        // are ignored. If that element's itemList is null or empty, nothing is cleared and the
        // earlier views stay.
        dataList[0].itemList?.let { itemList ->
            if (itemList.isNotEmpty()) {
                // Both containers are cleared here, so a second setData call replaces the earlier
                // rendering instead of adding to it.
                removeOtherProductsAllViews()
                binding.otherProductsLinkLayout.removeAllViews()
                for (item in itemList) {
                    // Items whose contentList is null or empty produce no view, whatever their
                    // displayType.
                    item.contentList?.let { contentListOrderDetailLink ->
                        if (contentListOrderDetailLink.isNotEmpty()) {
                            // Any other displayType is skipped. For example, items typed "顯示",
                            // "導頁", "顯示" give two content blocks and one link row.
                            when (item.displayType) {
                                "顯示" -> {
                                    setContentList(contentListOrderDetailLink)
                                }
                                "導頁" -> {
                                    // The row is inflated without a parent, so its size comes only
                                    // from the LayoutParams passed to addView below.
                                    ItemOrderDetailOtherProductsLinkBinding.inflate(
                                        LayoutInflater.from(context)
                                    ).apply {
                                        title.text = item.itemTitle
                                        // The lambda captures this item's list and title, so each
                                        // row reports its own item.
                                        root.setOnClickListener {
                                            listener.otherProductLinkClick(
                                                contentListOrderDetailLink,
                                                item.itemTitle
                                            )
                                        }
                                    }.also {
                                        binding.otherProductsLinkLayout.addView(it.root,
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                setMargins(0, 10.dp, 0, 0)
                                            })
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears only the content container, so link rows added by setData stay.
     */
    fun removeOtherProductsAllViews() {
        binding.otherProductsContentLayout.removeAllViews()
    }

    /**
     * Each call builds one new detail container and fills it with one view per entry, in list
     * order. It then appends the container without clearing, so repeated calls stack blocks.
     * Entries with an unknown contentType are dropped, and an empty list still adds an empty
     * block.
     */
    fun setContentList(contentList: List<Content>) {
        ItemOrderDetailOtherProductsContentDetailBinding.inflate(LayoutInflater.from(context))
            .apply {
                for (content in contentList) {
                    when (content.contentType) {
                        "文字" -> {
                            ViewTextviewBinding.inflate(LayoutInflater.from(context)).apply {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.primary_accent
                                    )
                                )
                                // getDimension already returns pixels scaled for the device, so
                                // the size is set in raw pixels to avoid scaling it twice.
                                textView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.bodyFont)
                                )
                                textView.text = content.contentValue
                            }.also {
                                // Added without LayoutParams, unlike the "文字-標題" and "分隔線"
                                // entries, so it gets no top margin.
                                detailLayout.addView(it.root)
                            }
                        }
                        "大標題" -> {
                            ViewTextviewBinding.inflate(LayoutInflater.from(context)).apply {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.primary_accent
                                    )
                                )
                                textView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.titleFont)
                                )
                                textView.typeface = Typeface.DEFAULT_BOLD
                                textView.text = content.contentValue
                            }.also {
                                detailLayout.addView(it.root)
                            }
                        }
                        "文字-標題" -> {
                            ViewTextviewBinding.inflate(LayoutInflater.from(context)).apply {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.gray_light
                                    )
                                )
                                textView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(R.dimen.bodyFont)
                                )
                                textView.text = content.contentValue
                            }.also {
                                detailLayout.addView(it.root,
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        // Only these entries and separators get a 10dp gap above
                                        // them.
                                        setMargins(0, 10.dp, 0, 0)
                                    })
                            }
                        }
                        "分隔線" -> {
                            ViewSeparateLineBinding.inflate(LayoutInflater.from(context)).apply {
                                detailLayout.addView(root, LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(0, 10.dp, 0, 0)
                                })
                            }
                        }
                        else -> {
                        }
                    }
                }
            }.also {
                // Each block takes the full width with a 10dp gap above it.
                binding.otherProductsContentLayout.addView(it.root,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 10.dp, 0, 0)
                    })
            }
    }
}
