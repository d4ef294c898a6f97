/*
 * Lets the user pick a new date and time for one schedule and submits it. onCreate reads the
 * schedule number and an ISO-style time from the launching intent, seeds calendarScheduleTime and
 * the displayed text, and wires the click handlers. Picking runs from the date dialog to
 * onDateSet, then the time dialog, then onTimeSet, or goes straight to the time dialog when date
 * picking is off; each step edits the shared calendar. Confirm builds a ScheduleTimeModify request
 * and hands it to the presenter, which answers through onModifySuccess or the BaseView failure
 * callbacks.
 */
package tw.com.valrovio.ui.schedule.modify

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ScheduleTimeModify
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleTimeModifyBinding
import tw.com.valrovio.databinding.DialogViewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ScheduleRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.util.hideKeyboard

/**
 * Acts as the contract's View and as the listener for both picker dialogs, so every picker result
 * lands in onDateSet or onTimeSet here.
 */
class ScheduleTimeModifyActivity : BaseActivity(), ScheduleTimeModifyContract.View, DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    private lateinit var viewBinding: ActivityScheduleTimeModifyBinding
    private val scheduleRepository = ScheduleRepository(NetworkService.scheduleApi)
    private val presenter = ScheduleTimeModifyPresenter(lifecycleScope, this, scheduleRepository)

    /**
     * Single mutable calendar shared by parsing, both pickers and the request; it starts at the
     * current moment, so an empty or unparseable incoming time leaves the request at now unless
     * the user picks.
     */
    private var calendarScheduleTime = Calendar.getInstance()

    companion object {
        const val TIME = "Time_ScheduleTimeModifyActivity"
        const val SCHEDULE_NO = "Schedule_No_ScheduleTimeModifyActivity"
        const val IS_DATE_CAN_BE_PICK = "Is_Date_Can_Be_Picked_ScheduleTimeModifyActivity"
        // Passed to setResult on success, so the caller can tell a finished modification apart
        // from a back press, which yields RESULT_CANCELED.
        const val MODIFY_SUCCESS_RESULT_CODE = 1

        fun getIntent(context: Context, time: String, scheduleNo: String, isDateCanPick: Boolean): Intent {
            return Intent(context, ScheduleTimeModifyActivity::class.java).apply {
                putExtra(TIME, time)
                putExtra(SCHEDULE_NO, scheduleNo)
                putExtra(IS_DATE_CAN_BE_PICK, isDateCanPick)
            }
        }

        // Omits the picker flag, so onCreate falls back to true and the date dialog opens first.
        fun getIntent(context: Context, time: String, scheduleNo: String): Intent {
            return Intent(context, ScheduleTimeModifyActivity::class.java).apply {
                putExtra(TIME, time)
                putExtra(SCHEDULE_NO, scheduleNo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScheduleTimeModifyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.bar.setOnNavigationClickListener { finish() }

        // 取得傳來的行程時間  設置自訂可選日期
        val timeString = intent.getStringExtra(TIME) ?: ""
        val isDateCanBePick = intent.getBooleanExtra(IS_DATE_CAN_BE_PICK, true)
        // Empty text and the exact value 1900-01-01T00:00:00 are both treated as no time: the
        // field stays blank and the calendar keeps the current moment.
        if (timeString != "" && timeString != "1900-01-01T00:00:00") {
            // formatStringToCalendar writes the parsed value into calendarScheduleTime and returns
            // that same instance, so the assignment below keeps the same object; the display
            // pattern drops the seconds.
            val dateScheduleTimeFormat = formatCalendarToString(formatStringToCalendar(intent.getStringExtra(TIME)!!))
            viewBinding.scheduleTime.setText(dateScheduleTimeFormat)
            calendarScheduleTime = formatStringToCalendar(timeString)
        }

        // 點擊行程時間 跳出時間選擇器
        viewBinding.scheduleTime.setOnClickListener {
            // With date picking off only hours and minutes change; the date stays as parsed from
            // the intent, or today if none was given.
            if (isDateCanBePick) {
                createDatePicker()
            } else {
                createTimePicker()
            }
        }

        viewBinding.confirm.setOnClickListener {
            modifyScheduleTime()
        }

        viewBinding.constraintLayout.setOnTouchListener { view, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard(view)
            }
            // Returning false leaves the touch unconsumed, so normal touch handling still runs
            // after the keyboard is hidden.
            false
        }
    }

    override fun onModifySuccess() {
        dismissProgressBar()
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show()
        // The Intent carries no extras; only the result code signals success.
        setResult(MODIFY_SUCCESS_RESULT_CODE, Intent())
        finish()
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        // Retry from the error view goes through onReLoad, which resends a request built from the
        // current calendar.
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressBar()
    }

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

    override fun onReLoad() {
        showProgressBar()
        modifyScheduleTime()
    }

    /**
     * DatePicker months are 0-based like Calendar.MONTH, so the value is stored unchanged, for
     * example 0 means January in both; the time dialog opens next to finish the choice.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        calendarScheduleTime.set(Calendar.YEAR, year)
        calendarScheduleTime.set(Calendar.MONTH, month)
        calendarScheduleTime.set(Calendar.DATE, day)
        val dateScheduleTimeFormat = formatCalendarToString(calendarScheduleTime)
        viewBinding.scheduleTime.setText(dateScheduleTimeFormat)

        createTimePicker()
    }

    /**
     * Seconds and milliseconds keep their earlier values; neither the display nor the request
     * shows them, because both use minute precision.
     */
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        calendarScheduleTime.set(Calendar.HOUR_OF_DAY, hour)
        calendarScheduleTime.set(Calendar.MINUTE, minute)
        val dateScheduleTimeFormat = formatCalendarToString(calendarScheduleTime)
        viewBinding.scheduleTime.setText(dateScheduleTimeFormat)

    }


    /**
     * After a login completes, the same modification is sent again from the current calendar
     * state.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        onReLoad()
    }

    override fun onLoginFail() {
        super.onLoginFail()


        val binding = DialogViewBinding.bind(View.inflate(this, R.layout.dialog_view, null))

        val dialogTitle: TextView = binding.dialogTitle
        val dialogMsg: TextView = binding.dialogMsg
        val right: Button = binding.dialogRight
        val left: Button = binding.dialogLeft

        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .create()


        // Only the right button remains, and it just closes the dialog, leaving the user on this
        // screen.
        left.gone()

        dialogTitle.text = getString(R.string.modify_time_fail)
        // Joins the two alert strings with a full-width comma.
        dialogMsg.text = getString(R.string.schedule_alert5) + "，" + getString(R.string.schedule_alert6)


        right.setOnClickListener {
            dialog.dismiss()

        }

        dialog.show()


    }

    // 創建年月日時間選擇器
    private fun createDatePicker() {
        // A non-empty field means the calendar holds a parsed or picked value, so the dialog opens
        // on it; otherwise it opens on today.
        if (viewBinding.scheduleTime.text.toString() != "") {
            val datePickerDialog = DatePickerDialog(
                this,
                this,
                calendarScheduleTime.get(Calendar.YEAR),
                calendarScheduleTime.get(Calendar.MONTH),
                calendarScheduleTime.get(Calendar.DATE)
            )
            datePickerDialog.show()
        } else {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DATE)
            val datePickerDialog = DatePickerDialog(this, this, year, month, day)
            datePickerDialog.show()
        }
    }

    // 創建小時分鐘時間選擇器
    private fun createTimePicker() {
        if (viewBinding.scheduleTime.text != "") {
            // The final true selects 24-hour mode, matching the HH in the display pattern.
            val timePickerDialog = TimePickerDialog(
                this,
                this,
                calendarScheduleTime.get(Calendar.HOUR_OF_DAY),
                calendarScheduleTime.get(Calendar.MINUTE),
                true
            )
            timePickerDialog.show()
        } else {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val min = calendar.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(this, this, hour, min, true)
            timePickerDialog.show()
        }

    }

    // 修改行程時間
    private fun modifyScheduleTime() {
        showProgressBar()
        // The request time uses the display pattern with Chinese unit characters and minute
        // precision, not the ISO pattern read from the intent.
        val dateScheduleTimeFormat = formatCalendarToString(calendarScheduleTime)
        // SCHEDULE_NO must be in the launching intent; both getIntent overloads put it, and a
        // missing extra throws here.
        val scheduleNo = intent.getStringExtra(SCHEDULE_NO)!!
        val scheduleTimeModifyRequest = ScheduleTimeModify()
        scheduleTimeModifyRequest.apply {
            this.scheduleNo = scheduleNo
            this.time = dateScheduleTimeFormat
        }
        presenter.modifyScheduleTime(scheduleTimeModifyRequest)
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    private fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    // String -> Calendar
    private fun formatStringToCalendar(scheduleTime: String): Calendar {
        // Expects the exact pattern with seconds; on a ParseException the calendar keeps its
        // previous value and the error is logged to Crashlytics.
        val sdfTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        try {
            calendarScheduleTime.setTime(sdfTime.parse(scheduleTime))
        } catch (ex: ParseException) {
            FirebaseCrashlytics.getInstance().log("ScheduleTimeModifyActivity formatStringToCalendar $ex")
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
        return calendarScheduleTime
    }

    // Calendar -> String
    private fun formatCalendarToString(calendarScheduleTime: Calendar): String {
        // Formats year, month and day with Chinese unit characters, followed by a 24-hour time
        // without seconds.
        val sdfTime = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.TAIWAN)
        return sdfTime.format(calendarScheduleTime.time)
    }
}
