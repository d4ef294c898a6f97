/*
 * A reusable app bar that inflates one shared layout and, per screen, picks which of its child
 * views are shown, which icons and texts they carry and where their clicks go. A caller builds it
 * from XML or code, calls setMode with one Mode, then adds texts and click listeners through the
 * many small setters. Most modes set the left icon through setLeftBarMode, which swaps the image
 * and accessibility text and makes it visible. The cart badge flows from updateBarCartCount, which
 * launches a main-thread coroutine calling getBarCartCount, through saveBarCartCount, which stores
 * the count and either redraws the badge or notifies UpdateCartCountListener. The pending job is
 * cancelled when the bar leaves its window.
 */
package tw.com.valrovio.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.databinding.CustomViewBarBinding
import tw.com.valrovio.extension.clear
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.calendar.CalendarView

/**
 * Extends AppBarLayout so it can sit at the top of a screen layout; every child view it controls
 * is reached through barBinding rather than looked up by id.
 */
class ColaToolBar : AppBarLayout {
    /**
     * Assigned in init, which each constructor calls, so every public method can use it once the
     * object exists.
     */
    private lateinit var barBinding: CustomViewBarBinding

    var calendarView: CalendarView? = null
    /**
     * Dereferenced with !! in saveBarCartCount when that call is told not to redraw the badge, so
     * it must be set through setUpdateCartCountListener before such a call.
     */
    private var updateCartCountListener: UpdateCartCountListener? = null
    /**
     * Dereferenced with !! by the click handler that Mode.CALENDAR installs, so
     * setCalendarListener must be called before the user taps the left button.
     */
    private var calendarListener: CalendarListener? = null
    /**
     * Holds only the most recent launch from updateBarCartCount; onDetachedFromWindow cancels this
     * one job.
     */
    private var cartCountJob: Job? = null

    /**
     * The three constructors match the View constructors used by code and by XML inflation, and
     * each one ends in init.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Passing this as the root attaches the inflated children under the bar and returns the
        // bar itself, so bind finds the children by id inside it.
        val view: View = inflate(context, R.layout.custom_view_bar, this)
        barBinding = CustomViewBarBinding.bind(view)
    }

    fun setTitle(title: String) {
        barBinding.barTitle.text = title
    }

    /**
     * Hands out the search view itself so callers can use its methods that this class does not
     * wrap.
     */
    fun getInputText(): BarSearchEditView = barBinding.barSearch
    /****************** Bar Title style ********************/
    fun setBarTitleStyle(style: String) {
        // Only the exact strings "bold" and "italic" match; any other value, including another
        // letter case, falls back to NORMAL. The style applies to centerTitle, not barTitle.
        when (style) {
            "bold" -> barBinding.centerTitle.setTypeface(null, Typeface.BOLD)
            "italic" -> barBinding.centerTitle.setTypeface(null, Typeface.ITALIC)
            else -> barBinding.centerTitle.setTypeface(null, Typeface.NORMAL)
        }
    }
    fun showBarSearchViewKeyboard() {
        barBinding.barSearch.showKeyboardWithInputText()
    }
    /****************** Bar init ********************/
    fun setMode(mode: Mode) {
        // Each branch only shows, hides or sets views and never resets what an earlier call
        // changed, so calling setMode twice combines both results; for example STORE then BACK
        // hides barCart but leaves barCartNumber shown.
        when (mode) {
            // Leaves the bar exactly as the layout inflated it.
            Mode.NONE -> {}

            Mode.LOGIN -> {
                setLeftBarMode(ColaToolBarIconMode.CLOSE)
                barBinding.barCart.invisible()
                barBinding.barTitle.invisible()
            }

            Mode.CLOSE -> {
                setLeftBarMode(ColaToolBarIconMode.CLOSE)
                barBinding.barCart.invisible()
                barBinding.barCartNumber.invisible()
            }

            Mode.BACK -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barCart.invisible()
            }

            Mode.STORE -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                // The height is read after setSearchViewMeasure runs, and half of it sizes the
                // search icon square; a measured height of 80 gives a 40 by 40 icon.
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.barCart.show()
                barBinding.barCartNumber.show()
                // ARGB with alpha 0x01, so the toolbar is almost fully transparent over the
                // content behind it.
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#01000000"))
            }

            Mode.DETAIL -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.barCart.show()
                barBinding.barCartNumber.show()
                barBinding.share.show()
            }
            Mode.SCHEDULE_INSERT -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#01000000"))
                barBinding.barTitle.setTextColor(Color.parseColor("#84329b"))
                barBinding.rightText.show()
                barBinding.rightText.text = context.getString(R.string.add)
            }
            Mode.DM -> {
                setLeftBarMode(ColaToolBarIconMode.BACK, ColaToolBarIconColor.WHITE)
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#01000000"))
            }

            Mode.CALENDAR -> {
                setLeftBarMode(ColaToolBarIconMode.CLOSE)
                barBinding.barTitle.gone()
                // Replaces any earlier click handler on the left area; a later onBackClick or
                // setToolBarLeftClickListener call would replace this one in turn.
                barBinding.toolBarLeftClick.setOnClickListener {
                    calendarListener!!.closeClick()
                }
            }

            Mode.TICKET_HOME -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barTitle.gone()
                barBinding.barCart.show()
                barBinding.barCartNumber.show()
                barBinding.barSearch.show()
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.barSearch.setNoneTypeTitle(context.getString(R.string.search_country_city_ticket))
            }

            Mode.TRAVELERS -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barCart.invisible()
            }

            Mode.TICKET_RESULT -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barCart.show()
                // The cart image is set here because TICKET swaps in a white variant, and a bar
                // reused across modes would otherwise keep it on a white background.
                barBinding.barCart.setImageResource(R.mipmap.cart)
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.barCartNumber.show()
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            Mode.TICKET -> {
                // White back icon and white cart pair with the almost transparent background set
                // below.
                setLeftBarMode(ColaToolBarIconMode.BACK, ColaToolBarIconColor.WHITE)
                barBinding.barTitle.gone()
                barBinding.barCart.show()
                barBinding.barCart.setImageResource(R.mipmap.cart_white)
                barBinding.barCartNumber.show()
                barBinding.barSearch.show()
                barBinding.barSearch.setNoneTypeTitle(context.getString(R.string.search))
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#01000000"))
            }

            Mode.SEARCH -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barTitle.gone()
                barBinding.barCart.show()
                barBinding.barCartNumber.show()
                barBinding.barSearch.show()
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
            }

            Mode.CHECK_OUT -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barCart.invisible()
            }

            // No setLeftBarMode call, so the left icon keeps whatever state the layout or a
            // previous call gave it.
            Mode.NOTIFICATION -> {
                barBinding.rightText.show()
                barBinding.rightText.text = context.getString(R.string.edit)
                barBinding.arrowFilter.show()
                setCenterTitle(context.getString(R.string.all_notification))
            }

            Mode.NOTIFICATION_BULLETIN -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                // Only the text changes; visibility and color stay as inflated.
                barBinding.barTitle.setText(context.getString(R.string.system_notification))
            }
            Mode.SCHEDULE_SHARE -> {
                setLeftBarMode(ColaToolBarIconMode.CLOSE)
                barBinding.rightText.show()
                barBinding.rightText.text = context.getString(R.string.cancel_all_select)
            }

            Mode.SCHEDULE_DETAIL -> {
                setLeftBarMode(ColaToolBarIconMode.BACK, ColaToolBarIconColor.WHITE)
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#01000000"))
                // setPadding takes pixels, so the 20 right padding is not scaled by screen
                // density.
                barBinding.share.setPadding(0, 0, 20, 0)
            }
            Mode.SCHEDULE_TIME_MODIFY -> {
                setLeftBarMode(ColaToolBarIconMode.CLOSE)
                barBinding.customToolbar.setBackgroundColor(Color.parseColor("#01000000"))
                setCenterTitle(context.getString(R.string.edit_time))
            }

            Mode.CUSTOM_SCHEDULE_MODIFY -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barTitle.setTextColor(Color.parseColor("#333333"))
                barBinding.barTitle.setGravity(Gravity.CENTER)
                barBinding.rightText.setText(context.getString(R.string.edit))
                barBinding.rightText.show()
            }

            Mode.TOUR_GROUP_SEARCH -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.barTitle.gone()
                barBinding.toolBarRightIcon.show()
                barBinding.barSearch.show()
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 2
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.barSearch.setNoneTypeTitle(context.getString(R.string.search_hint_choose_trip_and_tour))
            }

            Mode.TRIP_DOMESTIC -> {
                // Sets the image directly rather than through setLeftBarMode, so no
                // contentDescription is assigned to the icon here.
                barBinding.toolBarLeftIcon.setImageResource(R.drawable.vc_back_purple)
                barBinding.toolBarLeftIcon.visibility = VISIBLE
                barBinding.toolBarRightIcon.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_home_favorite_list_icon)
                barBinding.toolBarRightIcon.visibility = VISIBLE
                barBinding.centerTitle.text = context.getString(R.string.trip_domestic)
                // The size is given in density-independent units, so it does not follow the user's
                // font scaling the way sp would.
                barBinding.centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                barBinding.centerTitle.typeface = Typeface.DEFAULT_BOLD
                barBinding.centerTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
                barBinding.centerTitle.visibility = VISIBLE
                barBinding.barTitle.visibility = VISIBLE
                barBinding.barSearch.visibility = GONE
            }

            Mode.USAGE_GUIDE -> {
                barBinding.rightText.show()
                barBinding.rightText.text = context.getString(R.string.use_remark)
                // barCartItem is the container passed to setBarCartClickListener, so hiding it
                // removes both the icon and its tap area.
                barBinding.barCartItem.gone()
            }

            Mode.USAGE_GUIDE_BACK -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.rightText.show()
                barBinding.rightText.text = context.getString(R.string.use_remark)
                barBinding.barCartItem.gone()
            }

            Mode.CHIP_SELECTION -> {
                barBinding.toolBarLeftIcon.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_close)
                barBinding.barSearch.setSearchViewMeasure(0, 0)
                // This mode uses a third of the measured height instead of a half; a height of 90
                // gives a 30 by 30 icon.
                val height = barBinding.barSearch.getSearchViewMeasureHeight() / 3
                barBinding.barSearch.setSearchIconLayout(height, height)
                barBinding.barSearch.setInputTextSize(14f)
                barBinding.barTitle.gone()
                barBinding.categorySelector.show()
                barBinding.barSearch.show()
                barBinding.toolBarRightIcon.show()
                barBinding.toolBarLeftIcon.show()
            }

            Mode.DOUBLE_TEXT -> {
                // Texts for both sides come later from setLeftText and setRightText, and their
                // clicks from setLeftTextClickListener and setRightTextClickListener.
                barBinding.toolBarLeftIcon.gone()
                barBinding.leftText.show()
                barBinding.rightText.show()
                barBinding.barCartItem.gone()
            }

            Mode.BACK_AND_TEXT -> {
                setLeftBarMode(ColaToolBarIconMode.BACK)
                barBinding.rightText.show()
                barBinding.barCart.gone()
            }
            Mode.OPTION_SELECTOR -> {
                // Same setup as TRIP_DOMESTIC without a right icon or a preset center title, which
                // the caller supplies with setCenterTitle.
                barBinding.toolBarLeftIcon.setImageResource(R.drawable.vc_back_purple)
                barBinding.toolBarLeftIcon.visibility = VISIBLE
                barBinding.centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                barBinding.centerTitle.setTypeface(null, Typeface.BOLD)
                barBinding.centerTitle.visibility = VISIBLE
                barBinding.barTitle.visibility = VISIBLE
                barBinding.barSearch.visibility = GONE
            }
        }
    }
    /****************** Bar Cart ********************/
    interface UpdateCartCountListener {
        /**
         * Called from saveBarCartCount only when the caller asked not to redraw the badge, so the
         * screen can act on the stored count itself.
         */
        fun onCartCountUpdateFinish()
    }

    /****************** Calendar Bar ********************/
    interface CalendarListener {
        fun cancelClick()
        /**
         * Invoked by the left click handler that Mode.CALENDAR installs.
         */
        fun closeClick()
    }
    /****************** Right Icon ********************/
    fun setToolbarRightIconClickListener(listener: View.OnClickListener) {
        barBinding.toolBarRightIcon.setOnClickListener(listener)
    }
    /****************** Bar Cart ********************/
    fun setBarCartClickListener(listener: View.OnClickListener) {
        // Bound to the cart container rather than the cart image, so taps on the badge count too.
        barBinding.barCartItem.setOnClickListener(listener)
    }
    /****************** Left Back ********************/
    fun setToolbarLeftIconClickListener(listener: View.OnClickListener) {
        barBinding.toolBarLeftIcon.setOnClickListener(listener)
    }
    /****************** Share ********************/
    fun setShareButtonClickListener(listener: View.OnClickListener) {
        barBinding.share.setOnClickListener(listener)
    }
    /****************** Category Selector ********************/
    fun setCategorySelectorClickListener(listener: View.OnClickListener) {
        barBinding.categorySelector.setOnClickListener(listener)
    }
    /****************** CenterTitle ********************/
    fun setCenterTitleClickListener(listener: View.OnClickListener) {
        // On Android, setOnClickListener also makes the view clickable, so
        // setCenterTitleIsClickable must come after this call to turn that off.
        barBinding.centerTitle.setOnClickListener(listener)
    }
    /****************** ArrowFilter ********************/
    fun setArrowFilterClickListener(listener: View.OnClickListener) {
        barBinding.arrowFilter.setOnClickListener(listener)
    }

    fun setUpdateCartCountListener(listener: UpdateCartCountListener) {
        updateCartCountListener = listener
    }

    /****************** Calendar Bar ********************/
    fun setCalendarListener(calendar: CalendarListener) {
        calendarListener = calendar
    }

    /****************** CenterTitle ********************/
    fun getCenterTitleText() = barBinding.centerTitle.text.toString()
    fun setCenterTitle(title: String) {
        // Shown first because several modes leave centerTitle hidden.
        barBinding.centerTitle.show()
        barBinding.centerTitle.text = title
    }

    fun setCenterSubtitle(subtitle: String?) {
        // Null clears and hides the subtitle so it takes no space; an empty string instead leaves
        // a visible, empty view.
        if (subtitle == null) {
            barBinding.centerSubtitle.clear()
            barBinding.centerSubtitle.gone()
        } else {
            barBinding.centerSubtitle.text = subtitle
            barBinding.centerSubtitle.show()
        }
    }

    /****************** Bar Back ********************/
    fun onBackClick(activity: ComponentActivity) {
        // Both the navigation icon and the left area report RESULT_CANCELED and then go back
        // through the back dispatcher, so any back callbacks the activity registered still run
        // before it closes.
        barBinding.customToolbar.setNavigationOnClickListener {
            activity.setResult(Activity.RESULT_CANCELED, Intent())
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Overwrites any left click set by Mode.CALENDAR or setToolBarLeftClickListener; whichever
        // of these calls comes last decides the behavior.
        barBinding.toolBarLeftClick.setOnClickListener {
            activity.setResult(Activity.RESULT_CANCELED, Intent())
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    fun setToolBarLeftClickListener(listener: View.OnClickListener) {
        barBinding.toolBarLeftClick.setOnClickListener(listener)
    }

    /**
     * Returns RESULT_OK with the given intent and finishes at once, skipping back dispatcher
     * callbacks; only the left area is rebound, not the navigation icon.
     */
    fun onBackDataClick(intent: Intent, activity: Activity) {
        barBinding.toolBarLeftClick.setOnClickListener {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /****************** Custom Toolbar ********************/
    fun getCustomToolbar(): View = barBinding.customToolbar

    /****************** Bar Cart ********************/
    fun getBarCartButton(): View = barBinding.barCartItem

    /****************** Bar Title ********************/
    fun setBarTitle(title: String) {
        barBinding.barTitle.text = title
    }

    /****************** Bar Edit Text ********************/
    // set hint
    fun setBarEditTextHint(hint: String) {
        barBinding.barSearch.setInputTextHint(hint)
    }

    // set text
    fun setBarEditText(text: String) {
        barBinding.barSearch.setInputText(text)
    }

    // set text size
    fun setBarEditTextSize(size: Float) {
        barBinding.barSearch.setInputTextSize(size)
    }

    // set Text Changed Listener
    fun setBarEditTextChangedListener(listener: TextWatcher) {
        barBinding.barSearch.setInputTextTextChangedListener(listener)
    }

    fun setBarEditorActionListener(listener: TextView.OnEditorActionListener) {
        barBinding.barSearch.setEditorActionListener(listener)
    }
    /****************** Bar Cart Number  ********************/
    fun getBarCartNumber() = barBinding.barCartNumber.text.toString()

    /****************** Bar Clean ********************/
    fun showBarClean() {
        barBinding.barSearch.showBarClean()
    }

    fun hideBarClean() {
        barBinding.barSearch.hideBarClean()
    }

    fun setBarCleanClickListener(listener: View.OnClickListener) {
        barBinding.barSearch.setBarCleanClickListener(listener)
    }

    /****************** Bar Cart Count ********************/
    fun setBarCartCount() {
        // The count is read as text from preferences, where saveBarCartCount writes it.
        val count: String = PreferenceManager.ticketCartCount

        // This branch also calls show(), so a badge hidden earlier by "0" appears again.
        if (count.length > 2) {
            barBinding.barCartNumber.show()
            barBinding.barCartNumber.text = "99+"
        } else if (count == "" || count == "0") {
            // Gone rather than invisible, so the hidden badge leaves no blank space beside the
            // cart.
            barBinding.barCartNumber.gone()
        } else {
            barBinding.barCartNumber.show()
            barBinding.barCartNumber.text = count
        }
    }

    fun updateBarCartCount(isNeedSetBarCartCount: Boolean) {
        // A new repository is built on every call. Runs on the main dispatcher, so the view
        // updates in saveBarCartCount happen on the UI thread. The job is cancelled when the
        // view is detached from its window.
        cartCountJob = CoroutineScope(Dispatchers.Main).launch {
            // getBarCartCount gets a fresh repository over the ticket cart API and the caller's
            // flag, which decides how the result is delivered.
            getBarCartCount(
                TicketCartRepository(NetworkService.ticketCartApi),
                isNeedSetBarCartCount
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so a finished request cannot touch the bar's views after it
        // leaves the window.
        cartCountJob?.cancel()
        cartCountJob = null
        super.onDetachedFromWindow()
    }

    /****************** Left Back ********************/
    fun showToolBarLeftIcon() {
        barBinding.toolBarLeftIcon.show()
    }
    /**
     * The icon is also shown, since modes such as DOUBLE_TEXT hide it.
     */
    fun setToolBarLeftIcon(icon: Int) {
        barBinding.toolBarLeftIcon.setImageResource(icon)
        barBinding.toolBarLeftIcon.show()
    }
    fun setBarCartIcon(icon: Int) {
        barBinding.barCart.setImageResource(icon)
    }
    fun setShareIcon(icon: Int) {
        barBinding.share.setImageResource(icon)
    }
    /**
     * Shown as well, because most modes leave the right icon hidden.
     */
    fun setToolBarRightIcon(icon: Int) {
        barBinding.toolBarRightIcon.setImageResource(icon)
        barBinding.toolBarRightIcon.show()
    }
    fun setArrowFilterIcon(icon: Int) {
        barBinding.arrowFilter.setImageResource(icon)
    }
    fun searchViewRequestFocus() {
        barBinding.barSearch.searchViewRequestFocus()
    }
    fun hideBarTitle() {
        // Invisible keeps the title's space in the layout, unlike the gone used by many modes, so
        // the other items do not shift.
        barBinding.barTitle.invisible()
    }
    fun showBarTitle() {
        barBinding.barTitle.show()
    }
    fun showArrowFilter() {
        barBinding.arrowFilter.show()
    }
    fun hideArrowFilter() {
        // Gone, so the filter arrow frees its space when hidden.
        barBinding.arrowFilter.gone()
    }
    fun showRightText() {
        barBinding.rightText.show()
    }
    fun hideRightText() {
        barBinding.rightText.gone()
    }
    fun setCenterTitleIsClickable(isClickable: Boolean) {
        // Call this after setCenterTitleClickListener, because setting a listener turns
        // clickability back on.
        barBinding.centerTitle.isClickable = isClickable
    }
    fun setRightTextClickListener(listener: View.OnClickListener) {
        barBinding.rightText.setOnClickListener(listener)
    }
    fun setLeftTextClickListener(listener: View.OnClickListener) {
        barBinding.leftText.setOnClickListener(listener)
    }
    fun setRightTextOnTouchListener(listener: View.OnTouchListener) {
        barBinding.rightText.setOnTouchListener(listener)
    }
    fun setRightText(text: String) {
        barBinding.rightText.text = text
    }
    fun setLeftText(text: String) {
        barBinding.leftText.text = text
    }

    fun setBarTitleGravity(gravity: Int) {
        barBinding.barTitle.gravity = gravity
    }

    fun setCategory(text: String) {
        barBinding.categorySelector.text = text
    }

    fun setCategorySelectorEnable(isEnabled: Boolean) {
        barBinding.categorySelector.isEnabled = isEnabled
    }

    /****************** Left Bar Mode ********************/
    private fun setLeftBarMode(mode: ColaToolBarIconMode, color: ColaToolBarIconColor = ColaToolBarIconColor.PURPLE) {
        when (mode) {
            ColaToolBarIconMode.CLOSE -> setLeftBarToCloseMode()
            ColaToolBarIconMode.BACK -> setLeftBarToBackMode(color)
        }
        // Shown after the swap so the icon appears even when the layout or a prior mode hid it.
        barBinding.toolBarLeftIcon.show()
    }

    /****************** Left Bar to Close Mode ********************/
    private fun setLeftBarToCloseMode() {
        // The accessibility text changes along with the image so screen readers announce close
        // rather than back.
        barBinding.toolBarLeftIcon.contentDescription = context.getString(R.string.close)
        barBinding.toolBarLeftIcon.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_close)
    }

    /****************** Left Bar to Back Mode ********************/
    private fun setLeftBarToBackMode(color: ColaToolBarIconColor) {
        when (color) {
            // The icon color is chosen to match the bar background: white over the almost
            // transparent modes, purple elsewhere.
            ColaToolBarIconColor.WHITE -> barBinding.toolBarLeftIcon.setImageResource(R.drawable.vc_back_white)
            ColaToolBarIconColor.PURPLE -> barBinding.toolBarLeftIcon.setImageResource(R.drawable.vc_back_purple)
        }
        barBinding.toolBarLeftIcon.contentDescription = context.getString(R.string.back)
    }

    /****************** Get Cart Count ********************/
    // getBarCartCount (ColaToolBarGetBarCartCount.kt) sums the cart lists.

    internal fun saveBarCartCount(count: Int, isNeedSetBarCartCount: Boolean) {
        // Stored as text; setBarCartCount reads PreferenceManager.ticketCartCount to draw the
        // badge, so a saved 120 becomes "99+".
        PreferenceManager.saveTicketCartCount(count.toString())
        // With the flag set the badge is redrawn and the listener is skipped; without it the
        // listener is called with !!, so it must already be registered.
        if (isNeedSetBarCartCount) {
            setBarCartCount()
            return
        }
        updateCartCountListener!!.onCartCountUpdateFinish()
    }
}
