/*
 * An ImageView that clips its drawing to a rounded rectangle, so the corners picked through
 * setRadius come out rounded. setRadius replaces the radii array and requests a redraw, and onDraw
 * reads that array on each pass. Until setRadius is called, every radius is zero and the image
 * keeps square corners.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import tw.com.valrovio.extension.getDp

class RadiusImageView : ImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // 圓角半徑，依序為左上、右上、右下、左下 (x, y)
    private var radii = floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
    )

    /**
     * The path is rebuilt on every draw from the current width and height, so the clip follows any
     * resize. The clip must be applied before super.onDraw, or the image would not be cut.
     */
    override fun onDraw(canvas: Canvas) {
        val path = Path()
        path.addRoundRect(
            RectF(
                0f,
                0f,
                this.width.toFloat(),
                this.height.toFloat()
            ), radii, Path.Direction.CW
        )
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * Each call replaces the whole array, so modes do not combine: TOP followed by LEFT leaves
     * only the top-left and bottom-left corners rounded. The same getDp value is used for both x
     * and y of each corner.
     */
    fun setRadius(radius: Int, radiusMode: RadiusMode) {
        when (radiusMode) {
            RadiusMode.TOP -> {
                //左上, 右上
                radii = floatArrayOf(
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            }
            RadiusMode.LEFT -> {
                // 左上 左下
                radii = floatArrayOf(
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f,
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat()
                )
            }
            RadiusMode.ALL -> {
                // 四个边
                radii = floatArrayOf(
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat(),
                    getDp(radius).toFloat()
                )
            }
        }
        // Requests a redraw so that onDraw picks up the new radii.
        invalidate()
    }
}
