/*
 * Shows a group tour's hotels on a map, with a panel that can be dragged over the map; the panel
 * shows either the hotel list or one hotel's details. The hotel list arrives through the Intent
 * built by getIntent. It is handed to the map view, which calls back through TourGroupMapListener.
 * showData holds the current mode: updateShowData turns it into layout visibility, and the back
 * and bar buttons read it when they are clicked. Touches on dragLine move the panel and the map by
 * calling layout() directly. The positions are then copied into ConstraintLayout params, so the
 * next layout pass keeps them. The map view gets every lifecycle event of the activity.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupHotel
import tw.com.valrovio.api.response.tour_group.TourGroupRoomPrice
import tw.com.valrovio.api.response.tour_group.TourGroupRoomRemark
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupHotelMapBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRoomTypeBinding
import tw.com.valrovio.databinding.ItemTourGroupListHotelItemBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomMemoBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomPriceBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class TourGroupHotelMapActivity : BaseActivity(), TourGroupMap.TourGroupMapListener {

  /**
   * Panel mode; each value maps to one set of list, hotel and room layout visibilities in
   * updateShowData.
   */
  private enum class ShowData {
    HOTEL_LIST, FOCUS_HOTEL, HOTEL_ROOM
  }

  // view
  private lateinit var binding: ActivityTourGroupHotelMapBinding
  private lateinit var fadeHandler: Handler

  // data
  private lateinit var listData: List<TourGroupHotel>
  /**
   * Click handlers read this when the click happens, not when they are set up, so changing it
   * changes what the next back or bar tap does.
   */
  private lateinit var showData: ShowData

  // screen data , 螢幕尺寸
  private var screenHeight = 0

  // 要顯示的高度
  private val topShowHeight = 410
  /**
   * Dp values; they are converted with getDp before any pixel arithmetic.
   */
  private val slideBarHeight = 25
  private val bottomBarHeight = 80
  /**
   * Pixel top of the map when the panel covers its lower part. With a 2000 px screen and getDp
   * doubling its input: 0 - 1000 + 820/2 - 160 - 50 = -800.
   */
  private var mapSmallScreenTopY = 0

  companion object {
    private const val LIST_DATA = "listData_TourGroupHotelMapActivity"

    /**
     * The key used here must match the one unwrapped in onCreate, or listData will not be
     * restored.
     */
    fun getIntent(context: Context, hotelList: List<TourGroupHotel>): Intent {
      val intent = Intent(context, TourGroupHotelMapActivity::class.java)
      intent.putExtras(Bundle().apply {
        putParcelable(LIST_DATA, Parcels.wrap(hotelList))
      })
      return intent
    }
  }

  // region ---------- 生命週期 ----------
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityTourGroupHotelMapBinding.inflate(layoutInflater).also { setContentView(it.root) }
    // The map view has to be created right after the layout is set, before any other MapView call,
    // so it can restore its own saved state.
    binding.mapView.onCreate(savedInstanceState)
    fadeHandler = Handler(Looper.getMainLooper())

    listData = Parcels.unwrap(intent.getParcelableExtra(LIST_DATA))
    screenHeight = resources.displayMetrics.heightPixels
    // Computed once from the full display height; a later change in window size does not update
    // it.
    mapSmallScreenTopY = 0 - screenHeight / 2 + (getDp(topShowHeight) / 2) - (getDp(bottomBarHeight)) - (getDp(slideBarHeight))
    showData = ShowData.HOTEL_LIST

    // setBackMode and setDragView attach their listeners before updateShowData sets the first bar
    // title.
    setupOnBackPressedCallback()
    setDragView()
    setBackMode(null)
    setHotelListLayout()
    updateShowData()
  }

  override fun onStart() {
    super.onStart()
    binding.mapView.onStart()
  }

  override fun onResume() {
    super.onResume()
    binding.mapView.onResume()
  }

  override fun onPause() {
    // Teardown steps call the map before super, in reverse of setup, which calls super first.
    binding.mapView.onPause()
    super.onPause()
  }

  override fun onStop() {
    binding.mapView.onStop()
    super.onStop()
  }

  override fun onDestroy() {
    binding.mapView.onDestroy()
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.mapView.onSaveInstanceState(outState)
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.mapView.onLowMemory()
  }
  // endregion

  private fun setupOnBackPressedCallback() {
    // The system back action goes through the same showData-based handler as the on-screen back
    // button.
    onBackPressedDispatcher.addCallback(this) {
      binding.back.performClick()
    }
  }

  // region TourGroupMapListener implement area
  override fun onListMapReady() {
    // When the map is ready, the view resets to the list and the panel goes back to its
    // half-screen position.
    showData = ShowData.HOTEL_LIST
    updateShowData()
    dragViewToCenter()
  }

  override fun onSetFocusMapToFullScreen(hotel: TourGroupHotel) {
    // Unlike a list tap, this does not move the camera; here the map itself asked for the focus.
    showData = ShowData.FOCUS_HOTEL
    dragViewToHotel(hotel)
  }
  // endregion

  // 設置地圖 hotel list 的 view
  private fun setHotelListLayout() {
    // With a null or empty list, the map gets no data and no listener here, and listLayout keeps
    // its layout default.
    if (listData.isNotNullAndNotEmpty()) {
      binding.mapView.setData(listData)
      binding.mapView.setListener(this)

      binding.listLayout.show()
      binding.listLayout.removeAllViews()
      listData.forEach { hotel ->
        val itemBind = ItemTourGroupListHotelItemBinding.inflate(LayoutInflater.from(this), binding.listLayout, false).apply {
          title.text = hotel.title
          checkField(hotel.grade, subTitle, subTitle)
          checkField(hotel.address, address, address)
          checkField(hotel.location, locationLayout, location)
          // Each row captures its own hotel, so a tap zooms the camera to that hotel and opens its
          // details.
          clickLayout.setOnClickListener {
            showData = ShowData.FOCUS_HOTEL
            binding.mapView.moveCameraToHotel(hotel, false)
            dragViewToHotel(hotel)
          }
        }
        binding.listLayout.addView(itemBind.root)
      }
      // list最後一個的分隔線為 invisible
      if (binding.listLayout.childCount > 0) {
        // Rebinding the last child reuses the same item layout, so separateLine can be found by
        // id.
        val lastItemBind = ItemTourGroupListHotelItemBinding.bind(binding.listLayout.getChildAt(binding.listLayout.childCount - 1))
        lastItemBind.separateLine.invisible()
      }
    }
  }

  // region ---------- click / drag ----------
  private fun updateShowData() {
    when (showData) {
      ShowData.HOTEL_LIST -> {
        binding.listLayout.show()
        binding.hotelLayout.gone()
        binding.roomLayout.gone()
        // In list mode the bar has a fixed title and no hotel, which is why only the list branch
        // of updateHotelBar runs here.
        updateHotelBar(getString(R.string.select_hotel_yourself), null)
      }

      ShowData.FOCUS_HOTEL -> {
        binding.listLayout.gone()
        binding.hotelLayout.show()
        binding.roomLayout.gone()
      }

      ShowData.HOTEL_ROOM -> {
        binding.listLayout.gone()
        binding.hotelLayout.show()
        binding.roomLayout.show()
      }
    }
  }

  /**
   * The hotel is captured when the listener is set; onCreate passes null.
   */
  private fun setBackMode(hotel: TourGroupHotel?) {
    binding.back.setOnClickListener {
      when (showData) {
        ShowData.HOTEL_LIST -> {
          finish()
        }

        ShowData.FOCUS_HOTEL -> {
          // With a single hotel there is no list to go back to, so back closes the screen instead.
          if (listData.size > 1) {
            showData = ShowData.HOTEL_LIST
            updateShowData()
            dragViewToCenter()
            binding.mapView.moveCameraToTourHotelList()
          } else {
            finish()
          }
        }

        ShowData.HOTEL_ROOM -> {
          showData = ShowData.FOCUS_HOTEL
          updateShowData()
          dragViewToHotel(hotel!!)
        }
      }
    }
  }

  private fun setDragView() {
    // These are kept across events in the listener's closure: lastMoveY for step deltas, downY for
    // the total distance on release.
    var lastMoveY = 0f
    var downY = 0f
    binding.dragLine.setOnTouchListener { _, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          lastMoveY = event.rawY
          downY = event.rawY
        }

        MotionEvent.ACTION_UP -> {
          val moveDistance = event.rawY - downY
          // An upward or zero drag snaps the panel: to half-screen if the finger ends below
          // topShowHeight, otherwise to the top.
          if ((moveDistance < 0) || (moveDistance == 0f)) {
            if (event.rawY > getDp(topShowHeight)) {
              dragViewToCenter()
            } else {
              dragViewToTop()
            }
          } else {
            downY = event.rawY
            // A downward drag that ends below the threshold puts the panel into focus height.
            if (event.rawY > getDp(topShowHeight)) {
              setHotelViewToFocusScreen()
            }
          }
        }

        MotionEvent.ACTION_MOVE -> {
          fadeHandler.removeCallbacksAndMessages(null)
          val moveDistance = event.rawY - lastMoveY
          // Lowest accepted finger Y: 40dp below the map's bottom edge.
          val maxDragHeight = binding.mapView.height + getDp(40)
          // Zero moves and moves below the map height plus 40dp are ignored. lastMoveY is left
          // unchanged, so the next move is measured from the last accepted position.
          if (moveDistance == 0f || maxDragHeight < event.rawY) {
            return@setOnTouchListener true
          }
          lastMoveY = event.rawY
          // 拖動
          dragView(moveDistance, binding.beDragView)
          // 重置 beDragView 的 layoutParams
          updateDragViewLayoutParams()
          //移動地圖
          dragMapView(moveDistance, event.rawY)
        }
      }
      // Returning true consumes every event, so dragLine keeps getting the rest of the gesture.
      true
    }

    setViewRadius(binding.hotelView)
  }

  private fun setViewRadius(view: View) {
    view.outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // Radius 25 is in raw pixels. The outline is requested again with the view's current size,
        // so rounding follows resizes.
        outline.setRoundRect(0, 0, view.width, view.height, 25f)
      }
    }
    view.clipToOutline = true
  }

  private fun dragView(moveY: Float, view: View) {
    // Calling layout() directly only lasts until the next layout pass; callers then save the
    // position in layoutParams.
    val top = view.top + moveY
    val bottom = view.bottom + moveY
    view.layout(view.left, top.toInt(), view.right, bottom.toInt())
  }

  private fun dragMapView(moveY: Float, thisDragY: Float) {
    // The map follows the finger only while it is below topShowHeight. The map's top is kept
    // within -120dp to 120dp of its parent; a step that would pass either limit is dropped.
    if (thisDragY > getDp(topShowHeight)) {
      if (binding.mapView.top + moveY <= getDp(120)) {
        if (binding.mapView.top + moveY >= getDp(-120)) {
          dragView(moveY, binding.mapView)
        }
      }
    }
  }

  /**
   * Blank grade, address, location or remark hides its row instead of showing an empty one.
   */
  private fun showHotelDetail(hotel: TourGroupHotel) {
    binding.hotelName.text = hotel.title
    checkField(hotel.grade, binding.hotelGrade, binding.hotelGrade)
    checkField(hotel.address, binding.address, binding.address)
    checkField(hotel.location, binding.locationLayout, binding.location)
    checkField(hotel.hotelRemark, binding.hotelRemark, binding.hotelRemark)
  }

  private fun updateHotelBar(title: String, hotel: TourGroupHotel?) {
    // Replaces the previous listener each time, so the button acts on the hotel from the latest
    // call.
    binding.barTitle.text = title
    binding.barButton.setOnClickListener {
      when (showData) {
        ShowData.HOTEL_LIST -> {
          dragViewToCenter()
        }

        ShowData.FOCUS_HOTEL -> {
          dragViewToHotel(hotel!!)
        }

        ShowData.HOTEL_ROOM -> {
          showData = ShowData.FOCUS_HOTEL
          dragViewToHotel(hotel!!)
        }
      }
    }
  }

  // 有內容才顯示 showView，含 html 標籤時以 html 顯示
  private fun checkField(text: String, showView: View, textView: TextView) {
    // Any text containing "</" is treated as HTML markup; other text is set as plain text.
    if (text.isNotEmpty()) {
      showView.show()
      if (text.contains("</")) {
        textView.setHtml(text)
      } else {
        textView.text = text
      }
    } else {
      showView.gone()
    }
  }
  // endregion ---------- click / drag ----------

  // region ---------- drag view  ----------
  private fun dragViewToHotel(hotel: TourGroupHotel) {
    // Order matters: the bar and mode are set before the details are filled and the map and panel
    // are resized.
    updateHotelBar(hotel.title, hotel)
    updateShowData()
    showHotelDetail(hotel)
    setMapToSmallScreen()
    setHotelViewToFocusScreen()
  }

  private fun dragViewToTop() {
    binding.hotelBar.show()
    binding.dragLittleLine.invisible()
    // Moves the panel to y = 0 and keeps its current height; the bar is shown only in this top
    // position.
    binding.beDragView.layout(binding.beDragView.left, 0, binding.beDragView.right, binding.beDragView.height)
    updateDragViewLayoutParams()
  }

  private fun dragViewToCenter() {
    setHotelViewToCenterHalfScreen()
    setMapToSmallScreen()
  }

  private fun setHotelViewToFocusScreen() {
    binding.hotelBar.gone()
    binding.dragLittleLine.show()
    // Posted on a new main-thread handler, so fadeHandler.removeCallbacksAndMessages in
    // ACTION_MOVE does not cancel it. Example: a 2000 px screen, a 1200 px map and getDp(10) = 20
    // give a panel 820 px tall, anchored to the bottom.
    Handler(Looper.getMainLooper()).postDelayed({
      val layoutParams = ConstraintLayout.LayoutParams(resources.displayMetrics.widthPixels, (screenHeight - binding.mapView.height) + getDp(10))
      layoutParams.bottomToBottom = binding.mapConstraint.id
      binding.beDragView.layoutParams = layoutParams
    }, 100)
  }

  private fun setMapToSmallScreen() {
    binding.hotelBar.gone()
    // The immediate layout() moves the map at once. The posted params then make the move last: a
    // bottom margin of -mapSmallScreenTopY (800 in the example) pushes the full-screen map up by
    // the same amount.
    binding.mapView.layout(binding.mapView.left, mapSmallScreenTopY, binding.mapView.right, mapSmallScreenTopY + screenHeight)
    binding.mapView.post {
      val layoutParams = ConstraintLayout.LayoutParams(-1, -1)
      layoutParams.setMargins(0, 0, 0, -mapSmallScreenTopY)
      layoutParams.bottomToBottom = binding.mapConstraint.id
      binding.mapView.layoutParams = layoutParams
    }
  }

  private fun setHotelViewToCenterHalfScreen() {
    binding.hotelBar.gone()
    binding.dragLittleLine.show()
    // The panel spans from topShowHeight in pixels to the bottom of the screen.
    binding.beDragView.layout(binding.beDragView.left, getDp(topShowHeight), binding.beDragView.right, screenHeight)
    updateDragViewLayoutParams()
  }

  private fun updateDragViewLayoutParams() {
    // Both -1 values mean MATCH_PARENT. The top margin copies the panel's current top, so a drag
    // or snap position survives relayout.
    ConstraintLayout.LayoutParams(-1, -1).apply {
      this.setMargins(0, binding.beDragView.top, 0, 0)
      this.topToTop = binding.mapConstraint.id
      binding.beDragView.layoutParams = this
    }
  }
  // endregion

  // 設置房型房價 view
  private fun setRoomPriceLayout(viewBinding: ItemTourGroupHotelRoomTypeBinding, priceList: List<TourGroupRoomPrice>?) {
    if (priceList.isNotNullAndNotEmpty()) {
      viewBinding.roomPriceLayout.show()
      viewBinding.roomPriceLayout.removeAllViews()
      priceList?.forEach {
        val priceBind = ItemTourGroupRoomPriceBinding.inflate(LayoutInflater.from(this), viewBinding.roomPriceLayout, false).apply {
          if (it.title == "單人房差") {
            roomTypePrice.setTextColor(Color.parseColor("#00a3e0"))
          } else {
            roomTypePrice.setTextColor(Color.parseColor("#fc4c02"))
          }
          roomTypePrice.text = it.price
          roomTypeTitle.text = it.title
        }
        viewBinding.roomPriceLayout.addView(priceBind.root)
      }
    } else {
      viewBinding.roomPriceLayout.gone()
    }
  }

  // 設置房型備註 view
  private fun setRoomMemoLayout(viewBinding: ItemTourGroupHotelRoomTypeBinding, remarkList: List<TourGroupRoomRemark>?) {
    if (remarkList.isNotNullAndNotEmpty()) {
      viewBinding.roomMemoLayout.show()
      viewBinding.roomMemoLayout.removeAllViews()
      remarkList?.forEach {
        val memoBind = ItemTourGroupRoomMemoBinding.inflate(LayoutInflater.from(this), viewBinding.roomMemoLayout, false).apply {
          memoText.text = it.content
          memoText.setBackgroundResource(R.color.grey_400)
        }
        viewBinding.roomMemoLayout.addView(memoBind.root)
      }
    } else {
      viewBinding.roomMemoLayout.gone()
    }
  }
}
