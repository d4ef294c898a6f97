/*
 * Draws a sticky section header over the top of a RecyclerView. On each draw pass it takes the
 * item at the top and walks back to the nearest position that isHeader accepts. It then binds that
 * header into a cached view holder, measures it off-screen and paints it at the list's top
 * padding. When the next header reaches the bottom of the sticky one, the sticky header is pushed
 * up, either clipped or faded. The currentHeader cache is shared by drawing and touch handling,
 * and is dropped on a full adapter change and on every layout change.
 */
package tw.com.valrovio.ui.common

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Pairs the header's adapter position with the holder drawn for it. Null means nothing is
     * cached, and the touch check then treats the header bottom as 0.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // The observer is registered only if the adapter is already set at construction. Clearing
        // on onChanged makes the next draw rebind, so the header is rebuilt after
        // notifyDataSetChanged.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })

        // Clearing after each layout forces the header to be measured again against the list's
        // current width.
        parent.doOnEachNextLayout {
            currentHeader = null
        }

        parent.addOnItemTouchListener(object: RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) = when (motionEvent.action) {
                // A press starting at or above the header's bottom is intercepted, so it does not
                // reach the item underneath. Since the header is laid out from 0, that bottom
                // equals its measured height.
                MotionEvent.ACTION_DOWN -> motionEvent.y <= (currentHeader?.second?.itemView?.bottom ?: 0)
                else -> false
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Probes the point just inside the left and top padding to find the item showing at the
        // top; if nothing is there, the pass ends.
        val topView = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
            ?: return

        val topChildPosition = parent.getChildAdapterPosition(topView)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val currentHeader = getHeaderViewForItem(topChildPosition, parent) ?: return
        // The contact point is the y where the sticky header ends; for example, a 48px header with
        // 16px top padding gives 64, and the child spanning y=64 decides whether to push.
        val contactPoint = currentHeader.bottom + parent.paddingTop
        val childInContact = getChildInContact(parent, contactPoint) ?: return

        // If the touching child is itself a header, it pushes the sticky one up; otherwise the
        // sticky header is drawn in place.
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact, parent.paddingTop)
        } else {
            drawHeader(c, currentHeader, parent.paddingTop)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        val headerPosition = getHeaderPositionForItem(itemPosition)

        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }

        val headerType = adapter.getItemViewType(headerPosition)

        // The cached holder is reused only when both the position and the view type match, so
        // scrolling within one section binds once.
        val holder = currentHeader?.takeIf {
            it.first == headerPosition && it.second?.itemViewType == headerType
        }?.second ?: run {
            // Otherwise a new holder is created, bound directly through the adapter, measured, and
            // then stored as the new cache.
            adapter.createViewHolder(parent, headerType)?.also { holder ->
                parent.adapter?.onBindViewHolder(holder, headerPosition)
                holder.itemView.fixLayoutSize(parent)
                currentHeader = headerPosition to holder
            }
        } ?: return null

        return holder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, paddingTop: Int) {
        c.save()
        c.translate(0f, paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View, paddingTop: Int) {
        c.save()
        if (shouldFadeOutHeader) {
            // Opacity grows with how far the next header's top is below the padding: with 16px
            // padding, a top of 40 and a height of 48, (40-16)/48*255 = 127.
            val opacity = ((nextHeader.top - paddingTop).toFloat() / nextHeader.height * 255).toInt()
            // saveLayerAlpha adds a second save level, so fade mode calls restore twice.
            c.saveLayerAlpha(RectF(0f, 0f, c.width.toFloat(), c.height.toFloat()), opacity)
        } else {
            // Without fading, clipping to the header's slot hides the part that slides above the
            // top padding.
            c.clipRect(0, paddingTop, c.width, paddingTop + currentHeader.height)
        }
        // Shifting by the next header's top minus this header's height puts its bottom exactly on
        // the next header's top, so it slides up as that header rises.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        if (shouldFadeOutHeader) {
            c.restore()
        }
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Children are scanned in order, and the first whose decorated bounds (margins
            // included) satisfy top <= contactPoint < bottom is returned.
            if (bounds.bottom > contactPoint) {
                if (bounds.top <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    private fun View.fixLayoutSize(parent: ViewGroup) {
        val layoutParamsWidth = parent.width
        val layoutParamsHeight = parent.height

        // The header gets the list's exact width but an unspecified height, so it takes its
        // natural height. getChildMeasureSpec then applies its own layout params, minus the list's
        // padding.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParamsWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParamsHeight, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            layoutParams.height
        )

        measure(childWidthSpec, childHeightSpec)

        // The header view is never attached to the list, so it is laid out at the origin here to
        // give draw() valid bounds.
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Walks back from the item toward position 0 and returns the first header found; for example,
     * if items 3 and 7 are headers, item 9 maps to 7. With no header at or above the item,
     * NO_POSITION is returned and nothing is drawn.
     */
    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = itemPosition
        do {
            if (isHeader(headerPosition)) {
                return headerPosition
            }
            headerPosition -= 1
        } while (headerPosition >= 0)
        return RecyclerView.NO_POSITION
    }
}
