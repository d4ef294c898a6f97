/*
 * Draws one vertical column of filled circles at a set x position, sized from the view height. A
 * large circle is centred on the top edge and another on the bottom edge, with five small dots
 * evenly spaced between them. Callers set the colour and the x position, and onDraw reads both on
 * its next pass.
 */
package tw.com.valrovio.ui.dm.promotion

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PromoCardCustomView : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var paint = Paint()
    /**
     * In pixels; it starts at 0, the left edge.
     */
    private var xCoordinate: Float = 0f
    override fun onDraw(canvas: Canvas) {
        // Example: a height of 127.5 px gives a large radius of 8.5 and a small radius of 3.8. The
        // space is (127.5 - 17 - 38) / 6 ≈ 12.08, so all six gaps between circles are equal.
        val largeCircleRadius: Float = ((height * 0.85) / 12.75).toFloat()
        val smallCircleRadius: Float = ((height * 0.38) / 12.75).toFloat()
        val space: Float = (height - 2 * largeCircleRadius - 10 * smallCircleRadius) / 6

        // Large circles on the top and bottom edges, five small dots evenly spaced between them
        canvas.drawCircle(xCoordinate, 0f, largeCircleRadius, paint)
        canvas.drawCircle(xCoordinate, largeCircleRadius + space + smallCircleRadius, smallCircleRadius, paint)
        canvas.drawCircle(xCoordinate, 2 * space + largeCircleRadius + 3 * smallCircleRadius, smallCircleRadius, paint)
        canvas.drawCircle(xCoordinate, 3 * space + largeCircleRadius + 5 * smallCircleRadius, smallCircleRadius, paint)
        canvas.drawCircle(xCoordinate, 4 * space + largeCircleRadius + 7 * smallCircleRadius, smallCircleRadius, paint)
        canvas.drawCircle(xCoordinate, 5 * space + largeCircleRadius + 9 * smallCircleRadius, smallCircleRadius, paint)
        canvas.drawCircle(xCoordinate, height.toFloat(), largeCircleRadius, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    fun setXCoordinate(xCoordinate: Int) {
        this.xCoordinate = xCoordinate.toFloat()
    }

}
