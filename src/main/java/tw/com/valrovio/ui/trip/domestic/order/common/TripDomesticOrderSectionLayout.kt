/*
 * Builds a white, padded, vertically stacked card section for the order success and order detail
 * screens. The constructor inflates a fixed layout that holds a header stub and an inner
 * container. onFinishInflate then moves any children declared in XML into that container.
 * setupHeader inflates one of two header layouts into the stub. For a collapsible large header, it
 * makes the whole section clickable, and each click shows or hides the container and rotates the
 * collapse icon. setupHeader needs the stub to still be present, so it works only once per
 * section.
 */
package tw.com.valrovio.ui.trip.domestic.order.common

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import tw.com.valrovio.R
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

/**
 * 訂單成功頁 Section
 * 訂單詳情頁 Section
 */
class TripDomesticOrderSectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val container: LinearLayout

    init {
        orientation = VERTICAL

        dividerDrawable =
            AppCompatResources.getDrawable(context, R.drawable.list_divider_empty_16dp)

        // Dividers are drawn only between children, never before the first child or after the last
        // one.
        showDividers = SHOW_DIVIDER_MIDDLE

        layoutTransition = LayoutTransition()

        setBackgroundColor(context.getColor(R.color.white))

        val padding = 16.getDp()

        setPadding(padding, padding, padding, padding)

        LayoutInflater.from(context).inflate(
            R.layout.custom_view_trip_domestic_order_section,
            this,
            true
        )

        // The inflated layout must contain a view with this id, otherwise the !! makes
        // construction throw.
        container = findViewById<LinearLayout>(R.id.container)!!

        // CHANGING is off by default in a LayoutTransition, and enabling it lets the container
        // animate its own size changes. This line also requires the container to arrive from the
        // layout with a LayoutTransition already set, since calling this on a null one throws.
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Move children declared in XML into the inner container, keeping the header stub outside
        val contentChildren = mutableListOf<View>()

        for (index in 0 until childCount) {
            val child = getChildAt(index)

            // The header stub and the container stay as direct children of this layout, and
            // everything else counts as section content.
            if (child !is ViewStub && child != container) {
                contentChildren.add(child)
            }
        }

        // Children are collected first and moved afterwards, because removing them while iterating
        // by index would shift the indices and skip views.
        for (child in contentChildren) {
            removeView(child)
            container.addView(child)
        }

    }

    fun setupHeader(
        headerText: String,
        type: TripDomesticOrderSectionLayoutHeaderType
    ) {
        // Inflating a ViewStub removes it from the hierarchy, so a second call to setupHeader
        // finds no stub and the !! throws.
        val headerStub = findViewById<ViewStub>(R.id.headerStub)!!

        val headerLayoutId = when (type) {
            is TripDomesticOrderSectionLayoutHeaderType.Large -> R.layout.custom_view_trip_domestic_order_detail_header
            is TripDomesticOrderSectionLayoutHeaderType.Small -> R.layout.custom_view_trip_domestic_order_success_header
        }

        headerStub.layoutResource = headerLayoutId

        val headerView = headerStub.inflate()

        val header: TextView = headerView.findViewById<TextView>(R.id.header)!!

        header.text = headerText

        // Small headers get no further setup. Large headers either become collapsible or hide
        // their collapse icon.
        when (type) {
            is TripDomesticOrderSectionLayoutHeaderType.Large -> {
                if (type.canCollapse) {
                    setClickableLayout()

                    setCollapseEvent(headerView)
                } else {
                    val collapseIcon: ImageView = headerView.findViewById<ImageView>(R.id.collapseIcon)!!

                    collapseIcon.gone()
                }
            }

            else -> {

            }
        }

    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a resource id and sets that
     * drawable as the foreground, giving click feedback across the whole section.
     */
    private fun setClickableLayout() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        foreground = AppCompatResources.getDrawable(context, outValue.resourceId)
    }

    private fun setCollapseEvent(headerView: View) {
        val collapseIcon: ImageView = headerView.findViewById<ImageView>(R.id.collapseIcon)!!

        // The section starts expanded, so the first click sets the flag to false, hides the
        // container and rotates the icon to 0 degrees.
        var isExpand = true
        setOnClickListener {
            isExpand = !isExpand
            toggleContent(isExpand, collapseIcon)
        }
    }

    private fun toggleContent(
        isExpand: Boolean,
        collapseIcon: ImageView
    ) {
        // animate() rotates to absolute angles: 180 degrees when expanded and 0 when collapsed,
        // whatever the current rotation is.
        if (isExpand) {
            container.show()
            collapseIcon.animate()
                .rotation(180f)
        } else {
            container.gone()
            collapseIcon.animate()
                .rotation(0f)
        }
    }

}
