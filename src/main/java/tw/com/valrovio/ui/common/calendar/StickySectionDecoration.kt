/*
 * Draws month headers over a calendar RecyclerView. getItemOffsets leaves a headerHeight gap above
 * each row that groupMonth.isTopRowOfMonth flags. onDrawOver paints a white band with the centered
 * month name in the space above rows flagged by isTopOfMonth, and a second band pinned under the
 * list's top padding. setAnnotation adds right-aligned gray text and a colored dot to every band.
 * The annotation fields are shared state: each draw pass rebuilds the paints from them, so a
 * change shows on the next redraw.
 */
package tw.com.valrovio.ui.common.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R

class StickySectionDecoration(val context: Context, private val groupMonth: GroupMonth) : RecyclerView.ItemDecoration() {

    /**
     * Serves both as the gap reserved in getItemOffsets and as the band height in onDrawOver, so
     * bands fill the gaps exactly.
     */
    private val headerHeight: Int = context.resources.getDimensionPixelOffset(R.dimen.calendar_header_height)
    /**
     * Null until setAnnotation is called, and nothing in this class sets it back to null.
     */
    private var annotation: String? = null
    private var annotationColor: String? = null
    private var annotationPaint: TextPaint? = null
    private var dotPaint: Paint? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (groupMonth.isTopRowOfMonth(position)) {
            outRect.top = headerHeight
        } else {
            outRect.top = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        // Each paint is rebuilt on every pass, but only once its source value is set; after that
        // it stays non-null.
        if (annotation != null) {
            annotationPaint = createAnnotationPaint()
        }
        if (annotationColor != null) {
            dotPaint = createDotPaint()
        }
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Children being animated out report NO_POSITION and are skipped.
            if (position != RecyclerView.NO_POSITION) {
                val padding = context.resources.getDimensionPixelOffset(R.dimen.layout_padding)
                val right = parent.width - padding
                // Half of right, not the midpoint of padding to right: width 1080 and padding 40
                // give right 1040 and center 520.
                val centerXPos = right.toFloat() / 2f
                val backgroundPaint = Paint()

                //background
                backgroundPaint.isAntiAlias = true
                backgroundPaint.color = Color.parseColor("#ffffff")

                //month font style
                val textPaint = TextPaint()
                textPaint.color = Color.BLACK
                textPaint.isAntiAlias = true
                textPaint.textAlign = Paint.Align.CENTER
                textPaint.isFakeBoldText = true
                textPaint.textSize = context.resources.getDimensionPixelOffset(R.dimen.calendar_month_textSize).toFloat()

                // A quarter of the font's full height is added to the band's vertical center to
                // get a baseline that roughly centers the glyphs.
                val textOffset = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 4
                var textMaxWidth = 0f
                var dotFinalXPos = 0f
                var noteOffset = 0f
                var dotYPos = 0f
                annotationPaint?.run {
                    textMaxWidth = measureText(annotation)
                    noteOffset = (fontMetrics.bottom - fontMetrics.top) / 4
                    // Places the dot left of the right-aligned note. For example, right 1040, text
                    // width 100 and annotation padding 20 put it at 920. Without annotation text
                    // the dot keeps x 0.
                    dotFinalXPos = if (dotPaint != null) {
                        right.toFloat() - textMaxWidth - context.resources.getDimensionPixelOffset(R.dimen.calendar_annotation_padding)
                    } else {
                        0f
                    }
                }
                // Only the first visible child draws the pinned header.
                if (i == 0) {
                    // If the top child is a month's last row and its bottom is above headerHeight,
                    // the pinned band rides up with it: bottom 30 and header 100 give top -70, so
                    // the next band appears to push it off.
                    val top = if (groupMonth.isBottomOfMonth(position) && view.bottom < headerHeight) {
                        view.bottom - headerHeight
                    } else {
                        parent.paddingTop
                    }
                    val bottom = top + headerHeight
                    if (groupMonth.isBottomOfMonth(position) && view.bottom < headerHeight) { // and 第二個月的第一天需從 screen 往下移動
                        // The band's middle follows view.bottom, so the dot, month name and note
                        // all scroll upward together.
                        dotYPos = (view.bottom - (headerHeight / 2)).toFloat()
                        val noteYPos = dotYPos + noteOffset
                        textOffset.let {
                            val textYPos = dotYPos + it
                            drawBackground(c, padding, right, top, bottom, backgroundPaint)
                            drawText(c, centerXPos, textYPos, textPaint, groupMonth.getMonthString(position))
                            annotationPaint?.run { drawText(c, right.toFloat(), noteYPos, this, annotation!!) }
                            dotPaint?.run { drawCircle(c, dotFinalXPos, dotYPos, ANNOTATION_RADIUS, this) }
                        }
                    } else { // 畫在 static 區域
                        // Fixed vertical center of the pinned band, just below the list's top
                        // padding.
                        dotYPos = (parent.paddingTop + (headerHeight / 2)).toFloat()
                        val noteYPos = dotYPos + noteOffset
                        textOffset.let {
                            val textYPos = dotYPos + it
                            drawBackground(c, padding, right, top, bottom, backgroundPaint)
                            drawText(c, centerXPos, textYPos, textPaint, groupMonth.getMonthString(position))
                            annotationPaint?.run { drawText(c, right.toFloat(), noteYPos, this, annotation!!) }
                            dotPaint?.run { drawCircle(c, dotFinalXPos, dotYPos, ANNOTATION_RADIUS, this) }
                        }
                    }
                } else { // 不在 static 區域
                    // Draws a band in the headerHeight space directly above the view, so it
                    // scrolls with the content; it is painted after the pinned band in the same
                    // pass.
                    if (groupMonth.isTopOfMonth(position)) {
                        val top = view.top - headerHeight
                        val bottom = view.top
                        dotYPos = (view.top - (headerHeight / 2)).toFloat()
                        val noteYPos = dotYPos + noteOffset
                        textOffset.let {
                            val textYPos = dotYPos + it
                            drawBackground(c, padding, right, top, bottom, backgroundPaint)
                            drawText(c, centerXPos, textYPos, textPaint, groupMonth.getMonthString(position))
                            annotationPaint?.run { drawText(c, right.toFloat(), noteYPos, this, annotation!!) }
                            dotPaint?.run { drawCircle(c, dotFinalXPos, dotYPos, ANNOTATION_RADIUS, this) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the values, and the paints are built from them at the next onDrawOver. colorHex
     * must be a format Color.parseColor accepts, or that draw throws IllegalArgumentException.
     */
    fun setAnnotation(text: String, colorHex: String) {
        annotation = text
        annotationColor = colorHex
    }

    private fun drawText(c: Canvas, offsetX: Float, offsetY: Float, textPaint: TextPaint, text: String) {
        c.drawText(text, offsetX, offsetY, textPaint)
    }

    private fun drawBackground(c: Canvas, left: Int, right: Int, top: Int, bottom: Int, background: Paint) {
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), background)
    }

    private fun drawCircle(c: Canvas, cx: Float, cy: Float, radius: Int, paint: Paint) {
        c.drawCircle(cx, cy, radius.toFloat(), paint)
    }

    /**
     * Returns null while annotation is null; right alignment makes text drawn at x = right end at
     * the band's right edge.
     */
    private fun createAnnotationPaint(): TextPaint? =
            annotation?.let {
                val paint = TextPaint()
                paint.color = ContextCompat.getColor(context, R.color.gray_light)
                paint.isAntiAlias = true
                paint.textAlign = Paint.Align.RIGHT
                paint.textSize = context.resources.getDimensionPixelOffset(R.dimen.calendar_note_textSize).toFloat()
                paint
            }

    private fun createDotPaint(): Paint? =
            annotationColor?.let {
                val paint = Paint()
                paint.color = Color.parseColor(it)
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                paint
            }

    companion object {
        /**
         * Raw pixels: drawCircle converts it with toFloat and applies no density scaling.
         */
        private const val ANNOTATION_RADIUS = 11
    }
}
