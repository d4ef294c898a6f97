/*
 * Runs a horizontally paged introduction whose pages depend on the introduction version stored in
 * preferences, and finishes at once when there is nothing to show. Each snapped page change moves
 * the highlight between indicator dots and toggles the skip text, with currentPosition holding the
 * page that is lit. The skip text and the adapter's start callback both go through a notification
 * check: if notifications are off, a popup offers to turn them on through the runtime permission
 * or the system settings. Every path that ends the introduction except the back press goes through
 * startUsing, which stores the app version, logs an analytics event with the page reached and
 * finishes.
 */
package tw.com.valrovio.ui.introduce

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityIntroduceBinding
import tw.com.valrovio.databinding.CustomViewOpenNotifyBinding
import tw.com.valrovio.databinding.ItemIntroducePointBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class IntroduceActivity : BaseActivity(), IntroduceAdapter.IntroduceAdapterListener {

    companion object {
        private const val NEW_INSTALL_VERSION_CODE: Int = 0
        private const val SHOW_NEW_VERSION_CODE: Int = 202
        const val LAST_VERSION_CODE_NEED_TO_UPDATE: Int = 202
        const val INTRODUCE_ON_BACK_PRESSED_RESULT_CODE: Int = 1

        fun getIntent(context: Context): Intent {
            return Intent(context, IntroduceActivity::class.java)
        }
    }

    private lateinit var activityBinding: ActivityIntroduceBinding
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var introduceList: List<Introduce>
    /**
     * Index of the page whose dot is highlighted; it starts at 0 to match the first dot lit in
     * initIntroducePoint.
     */
    private var currentPosition: Int = 0
    private var firstBackPressedTime: Long = 0  //返回鍵 記錄第一次返回的時間
    /**
     * Created on first use and then reused, so its button listeners are attached only once.
     */
    private var askNotifyPopupWindow: PopupWindow? = null
    private lateinit var introducePointLinear: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityIntroduceBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // With a stored code of 0 this gives five pages, with 150 one page, and with 202 or more
        // none, so the activity finishes here.
        introduceList = getIntroduceList(PreferenceManager.alreadyShowIntroduceVersionCode)
        if (introduceList.isEmpty()) {
            finish()
        }
        // These steps still run after finish(), since finish() only schedules the activity to
        // close.
        initRecyclerView()
        initIntroducePoint()
        initBackPressedDispatcher()
        activityBinding.skip.setOnClickListener { startBtnClick() }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the read until after the pending layout pass, so the snap helper can find
        // a settled view and the dots can be synced to the page actually shown.
        activityBinding.root.post {
            updateScrollPosition(snapHelper.getSnapPosition(activityBinding.introduceRecyclerView))
        }
    }

    /**
     * Reached from the skip text and from the adapter. On Android 13 and above the runtime
     * notification permission is checked; below that only whether the app's notifications are
     * enabled.
     */
    override fun startBtnClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (checkSelfPermission == PackageManager.PERMISSION_DENIED) {
                showAskNotifyPopupWindow()
            } else {
                startUsing()
            }
        } else {
            val checkSelfPermission = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (!checkSelfPermission) {
                showAskNotifyPopupWindow()
            } else {
                startUsing()
            }
        }
    }

    private fun startUsing() {
        // The stored value is what getIntroduceList compares on the next launch, which decides how
        // many pages show then.
        val updateNumber = AppRepository.appVersion.toInt()
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(updateNumber)
        val itemId: String
        val itemName: String
        // 5 is the page count of the full introduction
        if (currentPosition + 1 == 5) {
            itemId = "final"
            itemName = getString(R.string.start_using)
        } else {
            // For example, leaving from the second page (currentPosition 1) logs item id "2" and
            // the skip string followed by "2".
            itemId = "${currentPosition + 1}"
            itemName = getString(R.string.skip) + "${currentPosition + 1}"
        }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        // finish() comes after logging so the event carries the page the user left from.
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_HOME_LAUNCH_START)
        finish()
    }

    private fun initRecyclerView() {
        val adapter = IntroduceAdapter(this)
        activityBinding.introduceRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        activityBinding.introduceRecyclerView.adapter = adapter
        // PagerSnapHelper makes each fling stop on exactly one page, so the snap view is the
        // single visible page.
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(activityBinding.introduceRecyclerView)
        adapter.onBindIntroduceList(introduceList)
        // A single page has no scrolling to follow, so no listener is added and the skip text
        // stays hidden because that page is already the last.
        if (introduceList.size != 1) {
            activityBinding.introduceRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Read on every scroll state change, including settling and idle, so the dots
                    // and skip text follow the page that ends up snapped.
                    val snapPosition = snapHelper.getSnapPosition(activityBinding.introduceRecyclerView)
                    updateScrollPosition(snapPosition)

                    // The skip text is hidden on the last page, index 4 of 5 for the full list,
                    // and shown on every other page.
                    if (snapPosition == introduceList.size - 1) {
                        hideSkipText()
                    }else{
                        showSkipText()
                    }
                }
            })
        } else {
            hideSkipText()
        }
    }

    private fun updateScrollPosition(snapPosition: Int) {
        // Moving from page 0 to page 2 colours dot 2 with the primary colour, greys dot 0 and then
        // stores 2; an unchanged position does nothing, so a list with one page never touches the
        // dots.
        if (currentPosition != snapPosition) {
            val newFocusIntroducePoint: ImageView = getIntroducePoint(snapPosition)
            focusIntroducePoint(newFocusIntroducePoint)
            val oldFocusIntroducePoint: ImageView = getIntroducePoint(currentPosition)
            unFocusIntroducePoint(oldFocusIntroducePoint)
            currentPosition = snapPosition
        }
    }

        /**
         * The cut-offs are a stored code of 0 or below for the full five-page tour, below 202 for
         * the first page only, and otherwise nothing.
         */
        private fun getIntroduceList(notifyVersionCode: Int): List<Introduce> {
        val introduceList: List<Introduce>
        if (notifyVersionCode <= 0) {
            introduceList = listOf(
                Introduce(
                    R.mipmap.intro_slider_tour,
                    getString(R.string.travel_with_group_and_free_travel),
                    getString(R.string.introduce_travel_subtitle)
                ),
                Introduce(
                    R.mipmap.intro_slider_schedule,
                    getString(R.string.travel_itinerary),
                    getString(R.string.introduce_itinerary_subtitle)
                ),
                Introduce(
                    R.mipmap.intro_slider_notification,
                    getString(R.string.push_notification),
                    getString(R.string.introduce_notification_subtitle)
                ),
                Introduce(
                    R.mipmap.intro_slider_payment_android,
                    getString(R.string.multiple_payment_methods),
                    getString(R.string.introduce_payment_subtitle)
                ),
                Introduce(
                    R.mipmap.intro_slider_member,
                    getString(R.string.full_membership_features),
                    getString(R.string.introduce_membership_subtitle)
                )
            )
        } else if (notifyVersionCode < 202) {
            introduceList = listOf(
                Introduce(
                    R.mipmap.intro_slider_tour,
                    getString(R.string.travel_with_group_and_free_travel),
                    getString(R.string.introduce_travel_subtitle)
                )
            )
        } else {
            introduceList = emptyList()
        }
        return introduceList
    }

    private fun initIntroducePoint() {
        // Dots are built only when there is more than one page; with one page the dot container is
        // never set up.
        if (introduceList.size > 1) {
            introducePointLinear = activityBinding.introducePointLinear
            introducePointLinear.removeAllViews()
            // One dot is created for each page, in page order, so child index i in the container
            // is the dot for page i, which getIntroducePoint relies on.
            for ((index, _) in introduceList.withIndex()) {
                val binding = ItemIntroducePointBinding.inflate(LayoutInflater.from(context()), null, false)
                val imageView = binding.root
                if (index == 0)
                    focusIntroducePoint(imageView)
                else
                    unFocusIntroducePoint(imageView)
                introducePointLinear.addView(binding.root)
            }
        }
    }

    fun showSkipText() {
        activityBinding.skip.show()
    }

    fun hideSkipText() {
        activityBinding.skip.invisible()
    }

    private fun focusIntroducePoint(introducePoint: ImageView) {
        introducePoint.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    private fun unFocusIntroducePoint(introducePoint: ImageView) {
        introducePoint.setColorFilter(ContextCompat.getColor(this, R.color.introduce_gray))
    }

    /**
     * Casts the child at the given page index, which holds because the container only ever
     * receives the dots added in initIntroducePoint.
     */
    fun getIntroducePoint(index: Int): ImageView {
        return introducePointLinear.getChildAt(index) as ImageView
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when there is no layout manager or no snapped view,
     * otherwise the adapter position of the snapped page.
     */
    private fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun showAskNotifyPopupWindow() {
        if (askNotifyPopupWindow == null) {
            createAskNotifyPopupWindow()
        } else {
            // The animation style is set again before each reuse, then the full-screen popup is
            // shown anchored to the root view.
            askNotifyPopupWindow?.animationStyle = R.style.pop_show_from_bottom_anim_style
            askNotifyPopupWindow?.showAsDropDown(activityBinding.rootView)
        }
    }

    private fun createAskNotifyPopupWindow() {
        val binding = CustomViewOpenNotifyBinding.inflate(layoutInflater)
        askNotifyPopupWindow = PopupWindow(binding.root).apply {
            // The popup covers the whole window, so it overlays the introduction until one of its
            // buttons is pressed.
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.MATCH_PARENT
            animationStyle = R.style.pop_show_from_bottom_anim_style
        }
        askNotifyPopupWindow?.showAsDropDown(activityBinding.rootView)
        // The permission request or settings dialog is started, and startUsing runs once the
        // user has answered it.
        binding.agree.setOnClickListener {
            showNotifyDialog()
            askNotifyPopupWindow?.dismiss()
        }
        // Declining skips any permission prompt and ends the introduction right away.
        binding.no.setOnClickListener {
            askNotifyPopupWindow?.dismiss()
            startUsing()
        }
    }

    /**
     * The permission is checked again because the state may have changed while the popup was open;
     * if it is already granted the introduction ends directly.
     */
    private fun showNotifyDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (checkSelfPermission == PackageManager.PERMISSION_DENIED) {
                // Request code 1 is answered in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            } else {
                startUsing()
            }
        } else {
            NotificationManagerCompat.from(this).apply {
                val areNotificationsEnabled = areNotificationsEnabled()
                // Below Android 13 there is no runtime permission to request, so the user is sent
                // toward the system notification settings.
                if (!areNotificationsEnabled) showNotificationPermissionDialog(this@IntroduceActivity) else startUsing()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // startUsing runs whether the permission was granted or refused, since the result arrays
        // are not read.
        if (requestCode == 1) startUsing()
    }

    private fun showNotificationPermissionDialog(context: Context) {
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.open_notification_permission))
            setMessage(context.getString(R.string.open_notification_permission_to_receive_important_message))
            setPositiveButton(context.getString(R.string.go_to_setting)) { _, _ ->
                openNotificationSettings(context)
            }
            setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // The dismiss listener fires after either button, because an AlertDialog's buttons
            // dismiss it, and also when the dialog is cancelled, so the introduction ends on every
            // way out of the dialog.
            setOnDismissListener { startUsing() }
            show()
        }
    }

    /**
     * Opens the system notification page for this app's package; the introduction itself finishes
     * through the dialog's dismiss listener.
     */
    private fun openNotificationSettings(context: Context) {
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(this)
        }
    }

    private fun initBackPressedDispatcher() {
        setOnBackPressedCallBack {
            val secondBackPressedTime = System.currentTimeMillis()
            // firstBackPressedTime starts at 0, so the first press always shows the toast. A press
            // at t followed by one at t+2000 ms finishes with result code 1, while one at t+3000
            // ms shows the toast again and restarts the 2500 ms window.
            if ((secondBackPressedTime - firstBackPressedTime) < 2500L) {
                // This path skips startUsing, so the introduction version in preferences is not
                // updated and the caller is told through the result code.
                setResult(INTRODUCE_ON_BACK_PRESSED_RESULT_CODE)
                finish()
            } else {
                Toast.makeText(this, getString(R.string.mainActivity_leave_msg), Toast.LENGTH_SHORT).show()
                firstBackPressedTime = System.currentTimeMillis()
            }
        }
    }

}
