/*
 * Shows one schedule's detail screen. It reads a schedule number, an order number and a list of
 * sibling schedule numbers from the launching intent, asks ScheduleDetailPresenter to load the
 * detail, and renders what it gets back through its ScheduleDetailContract.View callbacks.
 * onBindScheduleDetail fills the header image, title, time row and start/end block, and hands the
 * detail rows to DataListItemAdapter, whose item listener calls back into clickLink, fileClick,
 * openDialer and openMap. Network and API failures show ErrorView, whose retry goes through
 * onReLoad. A successful time change triggers a reload and makes back navigation return a result
 * code, while tab buttons switch between schedules when the list holds several.
 */
package tw.com.valrovio.ui.schedule.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.ScheduleDetailDataItem
import tw.com.valrovio.api.response.ScheduleDetailResponse
import tw.com.valrovio.api.response.ScheduleNo
import tw.com.valrovio.api.response.ScheduleNoList
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleDetailBinding
import tw.com.valrovio.databinding.ItemScheduleDetailMultiOrderTabButtonBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.schedule.ScheduleDetailManual
import tw.com.valrovio.repository.ScheduleRepository
import tw.com.valrovio.ui.common.CustomDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity
import tw.com.valrovio.ui.schedule.detail.manual.ScheduleDetailManualActivity
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity
import tw.com.valrovio.util.DialerHelper

/**
 * Serves both as the presenter's view and as the row-action listener for DataListItemAdapter, so
 * every callback below runs on this one instance and shares its fields.
 */
class ScheduleDetailActivity : BaseActivity(), ScheduleDetailContract.View,
    DataListItemAdapter.DataListItemHolderListener {
    companion object {
        /**
         * Extra keys. The scheduleNoList extra travels as a Parceler-wrapped Parcelable and the
         * other two as plain extras, and onCreate reads all three back with these same keys.
         */
        private const val SCHEDULE_NO_LIST = "scheduleNoList_ScheduleDetailActivity"
        private const val SCHEDULE_NO = "scheduleNo_ScheduleDetailActivity"
        private const val ORDER_NO = "orderNo_ScheduleDetailActivity"
        /**
         * Request codes passed to launchActivityForResult; onActivityResult checks only the
         * modify-time code.
         */
        const val SCHEDULE_DETAIL_REQUEST_CODE_TO_BASE_INFORMATION = 1
        const val SCHEDULE_DETAIL_REQUEST_CODE_TO_MODIFY_TIME = 2
        const val SCHEDULE_DETAIL_REQUEST_CODE_TO_MANUAL = 3
        /**
         * Result code this screen hands to its own caller when back is pressed after a successful
         * time change.
         */
        const val SCHEDULE_DETAIL_MODIFY_TIME_SUCCESS_RESULT_CODE = 4
        /**
         * Wraps scheduleNoList with Parcels.wrap so it can be stored as a Parcelable; onCreate
         * reverses this with Parcels.unwrap.
         */
        fun getIntent(
            context: Context,
            scheduleNo: String,
            orderNo: Int,
            scheduleNoList: ScheduleNoList
        ) =
            Intent(context, ScheduleDetailActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(SCHEDULE_NO_LIST, Parcels.wrap(scheduleNoList))
                putExtras(bundle)
                putExtra(SCHEDULE_NO, scheduleNo)
                putExtra(ORDER_NO, orderNo)
            }
    }

    private val scheduleRepository = ScheduleRepository(NetworkService.scheduleApi)
    /**
     * The presenter receives lifecycleScope, which ties its coroutine work to this activity's
     * lifecycle, and receives this activity as its view.
     */
    private val presenter = ScheduleDetailPresenter(lifecycleScope, this, scheduleRepository)
    private lateinit var viewBinding: ActivityScheduleDetailBinding
    private lateinit var adapter: DataListItemAdapter
    /**
     * The schedule currently on screen. A tab click replaces it, so onReLoad always refetches the
     * tab selected last.
     */
    private lateinit var scheduleNo: String
    private lateinit var scheduleNoList: List<ScheduleNo>
    /**
     * Defaults to 0 when the extra is missing; it is only forwarded to
     * ScheduleBaseInformationActivity in clickLink.
     */
    private var orderNo = 0
    /**
     * Assigned only in onBindScheduleDetail, so clickLink's order branch must not run before the
     * first detail is bound, or the lateinit read throws.
     */
    private lateinit var bizType: String
    /**
     * Turns true after a successful time change and never turns back; the back callback then sets
     * SCHEDULE_DETAIL_MODIFY_TIME_SUCCESS_RESULT_CODE so the caller knows to refresh.
     */
    private var isNeedToReloadWhenBackPressed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScheduleDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupOnBackPressedCallback()

        // A missing schedule number falls back to a sentinel string, and the sentinel check below
        // then skips the initial request entirely.
        scheduleNo = intent.getStringExtra(SCHEDULE_NO) ?: "SCHEDULE_NO_EMPTY"
        orderNo = intent.getIntExtra(ORDER_NO, 0)
        scheduleNoList = Parcels.unwrap<ScheduleNoList>(intent.getParcelableExtra(SCHEDULE_NO_LIST)).scheduleNoList
        if (scheduleNo != "SCHEDULE_NO_EMPTY") {
            showProgressBar()
            presenter.getScheduleDetail(scheduleNo)
        }

        adapter = DataListItemAdapter(this, this)
        viewBinding.dataListRecyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = this@ScheduleDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@ScheduleDetailActivity)
        }

        // The navigation icon goes through the dispatcher, so it takes the same path as the system
        // back button, including the result set by the callback.
        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Both tab rows are filled here; setImageLayout later shows one row and hides the other,
        // depending on the picture size.
        setMultiOrderTabLayout(viewBinding.bigMultiOrderTabLayout)
        setMultiOrderTabLayout(viewBinding.smallMultiOrderTabLayout)
    }

    private fun setupOnBackPressedCallback() {
        // Sets the result if a time change succeeded, then disables itself before dispatching
        // again. Without disabling, the dispatcher would call this same callback once more instead
        // of falling through to the default handling that finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            if (isNeedToReloadWhenBackPressed) {
                setResult(SCHEDULE_DETAIL_MODIFY_TIME_SUCCESS_RESULT_CODE)
            }
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Runs for the initial load, for every reload and for every tab switch, updating each section
     * of the screen in place.
     */
    override fun onBindScheduleDetail(scheduleDetail: ScheduleDetailResponse) {
        adapter.bindDataList(scheduleDetail.scheduleData.detailDataList)
        bizType = scheduleDetail.scheduleData.bizType
        setImageLayout(scheduleDetail)
        viewBinding.contentTitle.text = scheduleDetail.scheduleData.title
        // If the time string fails to parse, formatStringToCalendar returns the current time, so
        // the year is the current one and the formatted-time branch below is taken.
        val calendar = formatStringToCalendar(scheduleDetail.scheduleData.time)
        val year = calendar[Calendar.YEAR]

        // With editTimeMark false, neither the edit button nor the time result is shown.
        if (!scheduleDetail.scheduleData.editTimeMark) {
            viewBinding.editTime.gone()
            viewBinding.timeResultLayout.gone()
        } else {
            // A parsed year of 1900 shows only the edit button; any other year shows the formatted
            // time next to an edit icon. Both open ScheduleTimeModifyActivity with the raw API
            // time string and the isDateCanPick flag, under the modify-time request code.
            if (year == 1900) {
                viewBinding.editTime.show()
                viewBinding.timeResultLayout.gone()
                viewBinding.editTime.setOnClickListener {
                    launchActivityForResult(
                        ScheduleTimeModifyActivity.getIntent(
                            context(),
                            scheduleDetail.scheduleData.time,
                            scheduleNo,
                            scheduleDetail.scheduleData.isDateCanPick
                        ),
                        SCHEDULE_DETAIL_REQUEST_CODE_TO_MODIFY_TIME
                    )
                }
            } else if (year != 1900) {
                viewBinding.editTime.gone()
                viewBinding.timeResultLayout.show()
                val apiTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
                val date: Date = calendar.time
                // Re-renders the parsed time as year/month/day hour:minute, dropping the seconds
                // that the API pattern carries.
                val newTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
                val newTimeString: String? = newTimeFormat.format(date)
                viewBinding.timeResult.text = newTimeString
                viewBinding.timeResultIcon.setOnClickListener {
                    launchActivityForResult(
                        ScheduleTimeModifyActivity.getIntent(
                            context(),
                            scheduleDetail.scheduleData.time,
                            scheduleNo,
                            scheduleDetail.scheduleData.isDateCanPick
                        ),
                        SCHEDULE_DETAIL_REQUEST_CODE_TO_MODIFY_TIME
                    )
                }
            }
        }
        // Without start/end info, the block and its top divider are hidden; with it, all six text
        // views are filled from the same object.
        if (scheduleDetail.scheduleData.startEndInfoList != null) {
            viewBinding.contentTextLeft1.text = scheduleDetail.scheduleData.startEndInfoList!!.startTitle
            viewBinding.contentTextLeft2.text = scheduleDetail.scheduleData.startEndInfoList!!.startDate
            viewBinding.contentTextLeft3.text = scheduleDetail.scheduleData.startEndInfoList!!.startTime
            viewBinding.contentTextRight1.text = scheduleDetail.scheduleData.startEndInfoList!!.endTitle
            viewBinding.contentTextRight2.text = scheduleDetail.scheduleData.startEndInfoList!!.endDate
            viewBinding.contentTextRight3.text = scheduleDetail.scheduleData.startEndInfoList!!.endTime
        } else {
            viewBinding.contentLeftAndRightLayoutTopLine.gone()
            viewBinding.contentLeftAndRightLayout.gone()
        }
        // The progress bar is dismissed only after every section has been filled.
        dismissProgressBar()
    }

    /**
     * Shared retry path for the error view, login success and a successful time change. It
     * refetches whatever scheduleNo holds at that moment.
     */
    override fun onReLoad() {
        showProgressBar()
        presenter.getScheduleDetail(scheduleNo)
    }

    /**
     * Shows the no-internet variant of ErrorView and wires its retry to onReLoad.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressBar()
    }

    /**
     * Only the modify-time request returning resultCode 1 counts as a success. It reloads right
     * away and marks that the caller must reload too when this screen is left; every other request
     * and result is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCHEDULE_DETAIL_REQUEST_CODE_TO_MODIFY_TIME && resultCode == 1) {
            onReLoad()
            isNeedToReloadWhenBackPressed = true
        }
    }

    /**
     * Once a login completes, the current schedule is fetched again.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        onReLoad()
    }

    /**
     * Same flow as onNetWorkError, but with the API_FAIL mode.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressBar()
    }

    override fun openDialer(salesPhone: String) {
        DialerHelper.openDialer(this, salesPhone)
    }

    /**
     * Builds a geo: URI centred on the coordinates, with the address as the search query, and lets
     * the system pick the map app.
     */
    override fun openMap(latitude: Double, longitude: Double, address: String) {
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$address")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
    }

    /**
     * Forwards the row's file details unchanged to the presenter; onDownloadHotelListSuccess is
     * the view callback that takes the resulting file intent.
     */
    override fun fileClick(tourCode: String, tourDate: String, deputyFileName: String, fileText: String) {
        presenter.getHotelListFile(tourCode, tourDate, deputyFileName, fileText)
    }

    override fun onDownloadHotelListSuccess(fileIntent: Intent, deputyFileName: String) {
        try {
            startActivity(fileIntent)
        } catch (e: Exception) {
            val customDialog = CustomDialog()
            customDialog.setDialog(context())
            customDialog.setTitle(getString(R.string.schedule_alert))
            customDialog.setContent(getString(R.string.schedule_alert2) + getString(R.string.schedule_alert3))
            customDialog.setImage(R.mipmap.remind_maintaining)
            customDialog.getLeftButton().text = getString(R.string.cancel)
            customDialog.getLeftButton().setOnClickListener {
                customDialog.dismissDialog()
            }
            customDialog.getRightButton().text = getString(R.string.search)
            customDialog.getRightButton().setOnClickListener {
                val playStoreIntent = Intent(Intent.ACTION_VIEW)
                playStoreIntent.data = Uri.parse("market://search?q=$deputyFileName")
                startActivity(playStoreIntent)
                customDialog.dismissDialog()
            }
            customDialog.showDialog()

            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.log("ScheduleDetailActivity onDownloadHotelListSuccess $e")
            firebaseCrashlytics.recordException(e)
        }
    }

    /**
     * Branches on value.type. A row whose type equals the literal below opens
     * ScheduleBaseInformationActivity with orderNo and bizType, and any other row opens
     * ScheduleDetailManualActivity with that row's contentList.
     */
    override fun clickLink(type: String, value: ScheduleDetailDataItem) {
        // 確定訂單顯示 詳細訂單
        if (value.type == "訂單") {
            launchActivityForResult(
                ScheduleBaseInformationActivity.getIntent(
                    context(), orderNo, bizType
                ),
                SCHEDULE_DETAIL_REQUEST_CODE_TO_BASE_INFORMATION
            )
        } else {
            launchActivityForResult(
                ScheduleDetailManualActivity.getIntent(
                    context(), ScheduleDetailManual(value.contentList)
                ),
                SCHEDULE_DETAIL_REQUEST_CODE_TO_MANUAL
            )
        }
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    /**
     * Uses invisible rather than gone, so the progress bar keeps its space in the layout.
     */
    private fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    /**
     * A picSize equal to the literal below selects the big-image layout: a scroll-driven gradient
     * toolbar, a tall image and the big tab row. Any other value, null included, selects the small
     * layout with a solid white toolbar, purple icons and the small tab row.
     */
    private fun setImageLayout(scheduleDetail: ScheduleDetailResponse) {
        val isImageBig: Boolean = scheduleDetail.scheduleData.picSize == "大"
        if (isImageBig) {
            setToolBar()
            viewBinding.smallImageLayout.setPadding(0, 11.getDp(), 0, 0)
            // The image height is two thirds of the screen width; on a screen 1080 pixels wide,
            // the image is 720 pixels tall.
            viewBinding.bigImage.layoutParams.height = (resources.displayMetrics.widthPixels / 1.5).toInt()
            // If loading fails, Glide shows schedule_default_detail instead. DiskCacheStrategy.ALL
            // caches both the source image and the center-cropped result.
            Glide.with(this).load(scheduleDetail.scheduleData.picUrl)
                .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.schedule_default_detail)).into(viewBinding.bigImage)
            // Title info is optional; when it is absent, the big title block keeps whatever
            // visibility it already had.
            if (scheduleDetail.scheduleData.titleInfo != null) {
                viewBinding.bigTitleInfoLayout.show()
                viewBinding.bigTitleStartTitle.text = scheduleDetail.scheduleData.titleInfo!!.startTitle
                viewBinding.bigTitleEndTitle.text = scheduleDetail.scheduleData.titleInfo!!.endTitle
                viewBinding.bigTitleEndValue.text = scheduleDetail.scheduleData.titleInfo!!.endValue
                viewBinding.bigTitleStartValue.text = scheduleDetail.scheduleData.titleInfo!!.startValue
            }
            viewBinding.bigMultiOrderTabLayout.show()
            viewBinding.smallMultiOrderTabLayout.gone()
        } else {
            viewBinding.linearLayout.show()
            viewBinding.smallImage.show()
            viewBinding.bigImage.gone()
            viewBinding.topLayout.minimumHeight = 100.getDp()
            // The top padding is the toolbar's height plus 26dp, read at the moment the detail is
            // bound.
            viewBinding.smallImageLayout.setPadding(0, viewBinding.bar.height + 26.getDp(), 0, 0)
            viewBinding.bar.setBackgroundColor(ContextCompat.getColor(context(), R.color.white))
            viewBinding.bar.setNavigationIconTint(
                ContextCompat.getColor(
                    context(),
                    R.color.purple_500
                )
            )
            viewBinding.barShareIcon.setIconTint(ContextCompat.getColor(context(), R.color.purple_500))
            Glide.with(this).load(scheduleDetail.scheduleData.picUrl)
                .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.defaultbannerimg)).into(viewBinding.smallImage)
            if (scheduleDetail.scheduleData.titleInfo != null) {
                viewBinding.contentLeftAndRightLayoutTopLine.gone()
                // The cast requires contentLeftAndRightLayout to sit inside a LinearLayout; the
                // new margins give 25dp above and below once the title block is shown.
                val layoutParams =
                    viewBinding.contentLeftAndRightLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 25.getDp(), 0, 25.getDp())
                viewBinding.smallTitleInfoLayout.show()
                viewBinding.smallTitleStartTitle.text = scheduleDetail.scheduleData.titleInfo!!.startTitle
                viewBinding.smallTitleEndTitle.text = scheduleDetail.scheduleData.titleInfo!!.endTitle
                viewBinding.smallTitleEndValue.text = scheduleDetail.scheduleData.titleInfo!!.endValue
                viewBinding.smallTitleStartValue.text = scheduleDetail.scheduleData.titleInfo!!.startValue
            } else {
                viewBinding.contentLeftAndRightLayoutTopLine.show()
                viewBinding.smallTitleInfoLayout.gone()
            }
            viewBinding.bigMultiOrderTabLayout.gone()
            viewBinding.smallMultiOrderTabLayout.show()
        }
    }

    /**
     * Called only in big-image mode. It starts the toolbar on the untitled gradient, then installs
     * a scroll listener that moves the toolbar between three states by comparing scrollY with the
     * heights of the big image and the toolbar.
     */
    private fun setToolBar() {
        //修改titleBar
        viewBinding.topLine.invisible()
        viewBinding.bar.background =
            ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
        viewBinding.bar.setTitle("")
        viewBinding.barShareIcon.setIconTint(ContextCompat.getColor(context(), R.color.white_500))

        //scrollView-listener
        viewBinding.scheduleDetailScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY >= viewBinding.bigImage.height - viewBinding.bar.height * 1.5
                    && scrollY <= viewBinding.bigImage.height - viewBinding.bar.height
                ) {
                    // Fade band: scrollY runs from the image height minus 1.5 toolbar heights up
                    // to the image height minus one toolbar height. With an image of 600 and a
                    // toolbar of 100, the band is 450 to 500; at 475, the offset is
                    // 475-600+150=25, so the image alpha is 0.75 and the toolbar alpha is 0.25,
                    // and at 500 they reach 0 and 1.
                    viewBinding.bigImage.alpha =
                        1 - ((scrollY - viewBinding.bigImage.height + viewBinding.bar.height * 1.5).toFloat() / viewBinding.bar.height)
                    viewBinding.bar.background =
                        ContextCompat.getDrawable(context(), R.color.white)
                    viewBinding.bar.alpha =
                        (scrollY - viewBinding.bigImage.height + (1.5 * viewBinding.bar.height)).toFloat() / viewBinding.bar.height
                    viewBinding.topLine.invisible()
                    viewBinding.bar.setTitle(getString(R.string.schedule_detail))
                    viewBinding.bar.setNavigationIconTint(
                        ContextCompat.getColor(
                            context(),
                            R.color.purple_500
                        )
                    )
                    viewBinding.barShareIcon.setIconTint(
                        ContextCompat.getColor(
                            context(),
                            R.color.purple_500
                        )
                    )
                } else if (scrollY >= 0 && scrollY <= viewBinding.bigImage.height - 1.5 * viewBinding.bar.height
                ) {
                    // Before the band, from the very top at 0, the image is fully opaque and the
                    // toolbar returns to the untitled gradient with white icons.
                    viewBinding.bigImage.alpha = 1f
                    viewBinding.bar.background =
                        ContextCompat.getDrawable(context(), R.drawable.special_toolbar_gradient)
                    viewBinding.bar.alpha = 1f
                    viewBinding.bar.setTitle("")
                    viewBinding.bar.setNavigationIconTint(
                        ContextCompat.getColor(
                            context(),
                            R.color.white
                        )
                    )
                    viewBinding.barShareIcon.setIconTint(
                        ContextCompat.getColor(
                            context(),
                            R.color.white_500
                        )
                    )
                    viewBinding.topLine.invisible()
                } else {
                    // Past the band, the toolbar is solid white and fully opaque, with its title,
                    // purple icons and the divider line shown.
                    viewBinding.topLine.show()
                    viewBinding.bar.background = ContextCompat.getDrawable(context(), R.color.white)
                    viewBinding.bar.alpha = 1f
                    viewBinding.bar.setTitle(getString(R.string.schedule_detail))
                    viewBinding.bar.setNavigationIconTint(
                        ContextCompat.getColor(
                            context(),
                            R.color.purple_500
                        )
                    )
                    viewBinding.barShareIcon.setIconTint(
                        ContextCompat.getColor(
                            context(),
                            R.color.purple_500
                        )
                    )
                }
            })
    }

    /**
     * Parses the API's yyyy-MM-dd'T'HH:mm:ss pattern. On a ParseException it logs to Crashlytics
     * and returns a Calendar still holding the current time, so callers always get a usable value.
     */
    private fun formatStringToCalendar(timeString: String): Calendar {
        val apiTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        val calendar = Calendar.getInstance()
        try {
            calendar.time = apiTimeFormat.parse(timeString) as Date
        } catch (e: ParseException) {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.log("ScheduleDetailActivity: formatStringToCalendar -> $e")
            firebaseCrashlytics.recordException(e)
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Collects the buttons from both setMultiOrderTabLayout calls, so a click resets the styling
     * of buttons in both tab rows.
     */
    private val tabButtonList: MutableList<Button> = ArrayList()

    /**
     * Does nothing for an empty list, so a screen with a single schedule gets no tabs. Each call
     * clears the target row and the small row, then adds one button per schedule number, labelled
     * with its 1-based position; the first button starts styled as selected.
     */
    private fun setMultiOrderTabLayout(multiOrderTabLayout: LinearLayout) {
        if (scheduleNoList.isNotEmpty()) {
            multiOrderTabLayout.removeAllViews()
            viewBinding.smallMultiOrderTabLayout.removeAllViews()
            scheduleNoList.forEachIndexed { index, no ->
                val binding = ItemScheduleDetailMultiOrderTabButtonBinding.inflate(LayoutInflater.from(this))
                binding.root.text = getString(R.string.order_add_no, index + 1)
                if (index == 0) {
                    binding.root.background =
                        ContextCompat.getDrawable(this, R.drawable.special_schedule_detail_tab_selected)
                    binding.root.setTextColor(Color.parseColor("#ffffff"))
                }
                // A click restyles every collected button as unselected, switches scheduleNo and
                // requests that schedule's detail, then styles this button as selected.
                binding.root.setOnClickListener {
                    tabButtonList.forEach { button ->
                        button.background =
                            ContextCompat.getDrawable(this, R.drawable.special_schedule_detail_tab_unselected)
                        button.setTextColor(Color.parseColor("#333333"))
                    }
                    scheduleNo = no.scheduleNo
                    presenter.getScheduleDetail(scheduleNo)
                    binding.root.background =
                        ContextCompat.getDrawable(this, R.drawable.special_schedule_detail_tab_selected)
                    binding.root.setTextColor(Color.parseColor("#ffffff"))
                }
                tabButtonList.add(binding.root)
                multiOrderTabLayout.addView(binding.root)
            }
        }
    }
}
