/*
 * Shows a full-screen notice with a title and a message, and opens and closes with no transition
 * animation. A caller builds the Intent with getIntent. onCreate reads the two extras back under
 * the same private keys. The confirm button returns RESULT_OK, while back and the navigation icon
 * finish without setting a result.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupScheduleDiscontinuedBinding

class TourGroupScheduleDiscontinuedActivity : BaseActivity() {

    companion object {
        private const val TITLE = "TourGroupScheduleDiscontinuedActivity_title"
        private const val MESSAGE = "TourGroupScheduleDiscontinuedActivity_message"

        /**
         * The title must be non-null, but the message may be null; onCreate then shows a default
         * removal message in its place.
         */
        fun getIntent(context: Context, title: String, message: String?): Intent {
            return Intent(context, TourGroupScheduleDiscontinuedActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(MESSAGE, message)
            }
        }
    }

    private lateinit var discontinuedBinding: ActivityTourGroupScheduleDiscontinuedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        discontinuedBinding = ActivityTourGroupScheduleDiscontinuedBinding.inflate(layoutInflater)
        setContentView(discontinuedBinding.root)
        // Runs in onCreate so the opening animation is switched off before the first frame.
        suppressOpenTransition()
        // With no title extra, the bar shows an empty title.
        val title = intent?.getStringExtra(TITLE) ?: ""
        val message =
            intent?.getStringExtra(MESSAGE) ?: getString(R.string.tourGroupScheduleDiscontinuedActivity_group_removed)
        discontinuedBinding.bar.setOnNavigationClickListener {
            // Does not call setResult, so the caller gets the default cancelled result rather than
            // RESULT_OK.
            onBackPressedDispatcher.onBackPressed()
        }
        discontinuedBinding.bar.setTitle(title)

        discontinuedBinding.message.text = message

        discontinuedBinding.confirm.setOnClickListener {
            // 呼叫 setResult() 套用解散 finish 結果
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The order differs by API level: from API 34 the close transition must be registered before
     * super.finish(), while overridePendingTransition only takes effect when called right after
     * finish().
     */
    override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                0
            )
            super.finish()
        } else {
            super.finish()
            overridePendingTransition(0, 0)
        }
    }

    // MARK: - private func
    private fun suppressOpenTransition() {
        // On API 34 and up the override is registered ahead of time for the open transition; below
        // that, overridePendingTransition overrides the transition that is pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                0,
                0
            )
        } else {
            overridePendingTransition(0, 0)
        }
    }
}
