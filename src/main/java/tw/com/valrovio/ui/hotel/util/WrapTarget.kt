/*
 * A Glide target that puts a loaded drawable into an ImageView and sets the view to wrap its
 * content, so the view takes the image's own size. When Glide clears the load, the placeholder
 * replaces the image.
 */
package tw.com.valrovio.ui.hotel.util

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class WrapTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        // Creates wrap-content params if the view has none yet, and otherwise changes its existing
        // params in place.
        imageView.layoutParams = (imageView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        imageView.requestLayout()
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
