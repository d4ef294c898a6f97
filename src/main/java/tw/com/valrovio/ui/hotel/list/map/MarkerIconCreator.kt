/*
 * Renders a hotel price as a Google Maps marker icon: it inflates a selected or unselected layout,
 * draws it to a bitmap and adds a blurred drop shadow. getMapIcon picks the layout and the text.
 * createIconBitmapFromView sizes and rasterizes the view, and addShadowFromBitmap puts the shadow
 * under a slightly shrunken copy of the original.
 */
package tw.com.valrovio.ui.hotel.list.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import tw.com.valrovio.R
import tw.com.valrovio.databinding.IconSelectedGoogleMapBinding
import tw.com.valrovio.databinding.IconUnselectedGoogleMapBinding

object MarkerIconCreator {

    /**
     * A price of exactly "$0" is shown as the check_price string at 13sp in both states, and only
     * the unselected layout also turns that text gray.
     */
    fun getMapIcon(context: Context, price: String, isSelected: Boolean): BitmapDescriptor {
        val view: View
        val iconPrice: TextView
        when {
            isSelected -> {
                IconSelectedGoogleMapBinding.inflate(LayoutInflater.from(context)).let {
                    view = it.root
                    iconPrice = it.iconPrice
                }
            }
            else -> {
                IconUnselectedGoogleMapBinding.inflate(LayoutInflater.from(context)).let {
                    view = it.root
                    iconPrice = it.iconPrice
                }
                if (price == "$0") iconPrice.setTextColor(Color.parseColor("#6e6e6e"))
            }
        }
        val priceText = if (price == "$0") {
            iconPrice.textSize = 13f
            context.resources.getString(R.string.check_price)
        } else price
        iconPrice.text = priceText
        // The bitmap width follows the length of the text actually shown, so for "$0" the length
        // of the check_price string decides the width.
        return BitmapDescriptorFactory.fromBitmap(createIconBitmapFromView(view, priceText.length))
    }

    private fun createIconBitmapFromView(view: View, titleLength: Int): Bitmap {
        // Unspecified specs let the view report its natural height, while the width is fixed from
        // the text length; for example, six characters give 100 + 6 * 25 = 250 pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 100 + titleLength * 25, view.measuredHeight)
        view.setPadding(0, 0, 0, 0)
        view.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        view.buildDrawingCache()

        // The drawing cache holds the laid-out view, and the !! throws if no cache was built.
        val bitmap = view.drawingCache!!
        return addShadowFromBitmap(
            bitmap = bitmap,
            shadowColor = Color.BLACK,
            dpShadowRadius = 15,
            dx = 1f,
            dy = 1f
        )
    }

    /**
     * 為原本的影像加上模糊陰影，並回傳加過陰影的影像。
     */
    private fun addShadowFromBitmap(
        bitmap: Bitmap,
        @ColorInt shadowColor: Int,
        dpShadowRadius: Int,
        dx: Float,
        dy: Float
    ): Bitmap {
        // bitmap dimensions
        val w: Int = bitmap.width
        val h: Int = bitmap.height

        // initialize a resulting alpha bitmap
        // this will be the bitmap with blurred shadow
        val shadowBitmap =
            Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)

        // A paint to draw original "shrinked" bitmap with
        val paint = Paint()
        // abMatrix maps the whole bitmap, centred, into a rect that is dx and dy smaller, leaving
        // room for the offset shadow; for 250x80 with 1px offsets the scale is min(249/250, 79/80)
        // = 0.9875.
        val abMatrix = Matrix()
        val bitmapF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val abF = RectF(0f, 0f, w - dx, h - dy)
        abMatrix.setRectToRect(bitmapF, abF, Matrix.ScaleToFit.CENTER)

        // make a shadow matrix based on the original matrix
        val shadowMatrix = Matrix(abMatrix)
        shadowMatrix.postTranslate(dx, dy)

        // cut out shrinked bitmap from shadow to give it transparency
        val canvas = Canvas(shadowBitmap)
        paint.isAntiAlias = true
        // This first draw fills the alpha bitmap with the coverage of the shrunken original.
        canvas.drawBitmap(bitmap, abMatrix, paint)
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        // SRC_OUT keeps the shifted copy only where the first draw left the alpha bitmap
        // transparent, so what remains is the rim that sticks out on the offset side.
        canvas.drawBitmap(bitmap, shadowMatrix, paint)
        val blurFilter =
            BlurMaskFilter(dpShadowRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
        // reset clears the SRC_OUT mode so that the result canvas draws normally, and it also
        // clears antialiasing, which is why that is set again.
        paint.reset()
        paint.isAntiAlias = true
        paint.color = shadowColor
        // Drawing an ALPHA_8 bitmap paints its coverage in the paint colour, blurred here by a
        // radius of 15 pixels.
        paint.maskFilter = blurFilter
        paint.isFilterBitmap = true

        // Result bitmap
        val result =
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        // draw shadow and original bitmap onto result bitmap
        val canvasResult = Canvas(result)
        canvasResult.drawBitmap(shadowBitmap, 0f, 0f, paint)
        // The original is drawn last with the same shrink matrix, so it covers the shadow
        // everywhere except on the offset side.
        canvasResult.drawBitmap(bitmap, abMatrix, null)

        // release the resources
        shadowBitmap.recycle()
        return result
    }
}
