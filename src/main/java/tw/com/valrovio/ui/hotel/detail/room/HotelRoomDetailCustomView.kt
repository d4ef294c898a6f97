/*
 * Shows one hotel room's details inside a scrolling panel: the price or member label, an order
 * button styled by whether the room is for members only, up to three preview images with a "+ N"
 * badge, and room intro sections listed through HotelRoomDetailAdapter. setRoomDetail pushes
 * response data into the bindings, the image slots and the adapter. Clicks go back out through the
 * listener. Both lateinit fields are read inside click handlers, so setListener and setRoomDetail
 * must run before the user taps the close bar, the photos or the order button.
 */
package tw.com.valrovio.ui.hotel.detail.room

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelPriceDetailKey
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.databinding.CustomViewHotelDetailRoomDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.detail.HotelDetailPrice
import tw.com.valrovio.util.Validation.CommonValidate

class HotelRoomDetailCustomView(context: Context) : LinearLayout(context) {
  private val binding: CustomViewHotelDetailRoomDetailBinding = CustomViewHotelDetailRoomDetailBinding
    .bind(inflate(context, R.layout.custom_view_hotel_detail_room_detail, this))
  private val adapter = HotelRoomDetailAdapter(context).also {
    binding.recyclerView.adapter = it
  }
  private lateinit var listener: HotelDetailRoomDetailCustomViewListener

  init {
    // Lets the outer scroll view do all scrolling, so the list moves with the rest of the panel.
    binding.recyclerView.isNestedScrollingEnabled = false

    binding.bar.setOnNavigationClickListener { listener.onRoomDetailCloseBtnClick() }

    binding.orderBtn.setOnClickListener {
      // Copies every key/value pair of the current HotelDetailPrice into request keys; the other
      // two request arguments are fixed at "" and 0.
      val list = ArrayList<HotelPriceDetailKey>()

      hotelDetailPrice.keyList.forEach {
        list.add(HotelPriceDetailKey(it.key, it.value))
      }

      val request = HotelPriceDetailRequest(list, "", 0)
      listener.goToHotelPriceDetailActivity(request, hotelDetailPrice)
    }
  }

  private lateinit var hotelDetailPrice: HotelDetailPrice

  fun setListener(listener: HotelDetailRoomDetailCustomViewListener) {
    this.listener = listener
  }

  fun setRoomDetail(response: HotelRoomDetailResponse, hotelDetailPrice: HotelDetailPrice) {
    this.hotelDetailPrice = hotelDetailPrice
    binding.retailPrice.text = response.retailPrice
    binding.priceNote.text = response.priceNote
    binding.titleText.text = hotelDetailPrice.title

    // The price and note show when the user is logged in or there is no member label (null or
    // empty); otherwise the member label replaces both.
    if (CommonValidate().checkLogin() || response.memberLabel.isNullOrEmpty()) {
      binding.retailPrice.show()
      binding.priceNote.show()
      binding.memberLabel.gone()
    }
    else {
      binding.memberLabel.show()
      binding.retailPrice.gone()
      binding.priceNote.gone()
      binding.memberLabel.text = response.memberLabel
    }

    // A null memberOnlyMark counts as false and gets the buy text and background.
    if (response.memberOnlyMark == true) {
      binding.orderBtn.text = context.getString(R.string.log_in_to_view)
      binding.orderBtn.background = ContextCompat.getDrawable(context, R.drawable.special_bg_00a3e0_radius_4dp)
    }
    else {
      binding.orderBtn.text = context.getString(R.string.buy)
      binding.orderBtn.background = ContextCompat.getDrawable(context, R.drawable.special_bg_9a56d3_radius_4dp)
    }

    setImageList(response.imageUrlList)
    adapter.setRoomDetail(response.roomIntro)

    // Scroll back to the top once the new content has been laid out
    Handler().postDelayed({
      binding.scrollView.scrollTo(0, 0)
    }, 10)
  }

  private fun setImageList(imageUrlList: List<ImageUrl>?) {
    // Hidden on every call, so the "+ N" badge only reappears when this list has a fourth image.
    binding.moreImageLayout.gone()
    if (imageUrlList.isNullOrEmpty()) {
      binding.photoLayout.gone()
      binding.memo.gone()
      binding.barLine.show()
    }
    else {
      binding.photoLayout.show()
      binding.memo.show()
      binding.barLine.gone()
      // A shorter list never loads into the small slots, so clearing them stops images from an
      // earlier room staying visible; the big slot is reloaded whenever the list is non-empty.
      Glide.with(context).clear(binding.smallImageView1)
      Glide.with(context).clear(binding.smallImageView2)
      imageUrlList.forEachIndexed { index, imageUrl ->
        when (index) {
          0 -> {
            setImageView(binding.bigImageView, binding.bigImageViewShimmer, imageUrl.url)
          }
          1 -> {
            setImageView(binding.smallImageView1, binding.smallImageView1Shimmer, imageUrl.url)
          }
          2 -> {
            setImageView(binding.smallImageView2, binding.smallImageView2Shimmer, imageUrl.url)
          }
          3 -> {
            // Branches are checked in order, so index 3 wins even when it is also the last index;
            // for 4 images the badge reads "+ 2".
            val count = "+ ${index - 1}"
            binding.moreImageLayout.show()
            binding.moreImageCount.text = count
          }
          imageUrlList.lastIndex -> {
            // Only reached for lists of 5 or more, overwriting the badge with the last index minus
            // one; for 6 images it ends as "+ 4".
            val count = "+ ${index - 1}"
            binding.moreImageCount.text = count
          }
        }
      }

      // Rebound on each call so a tap passes the current list.
      binding.photoLayout.setOnClickListener {
        listener.onPhotosClick(imageUrlList)
      }
    }
  }

  private fun setImageView(imageView: ImageView, imageViewShimmer: ShimmerFrameLayout, url: String?) {
    // The shimmer runs until Glide reports success or failure. Both callbacks then remove it, and
    // both return false so Glide still delivers the drawable or error to the view.
    imageViewShimmer.startShimmer()

    val requestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
      override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageViewShimmer.setShimmer(null)
        return false
      }

      override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageViewShimmer.setShimmer(null)
        return false
      }
    }

    Glide.with(context)
      .load(url)
      .listener(requestListener)
      .into(imageView)
  }

  /**
   * Implemented by the host screen, which receives the close, photo and order taps.
   */
  interface HotelDetailRoomDetailCustomViewListener {
    fun onRoomDetailCloseBtnClick()
    fun onPhotosClick(imageUrlList: List<ImageUrl>)
    fun goToHotelPriceDetailActivity(request: HotelPriceDetailRequest, hotelDetailPrice: HotelDetailPrice)
  }

}
