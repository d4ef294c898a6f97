/*
 * Shows a schedule detail manual as a list of content items. Callers build the launch Intent with
 * getIntent, which wraps the ScheduleDetailManual with Parceler under a private extra key.
 * onCreate unwraps it from that same key, makes the toolbar's navigation click finish the screen,
 * and feeds the manual's content list to a ScheduleDetailManualAdapter in a vertical RecyclerView.
 */
package tw.com.valrovio.ui.schedule.detail.manual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import org.parceler.Parcels
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleDetailManualBinding
import tw.com.valrovio.model.schedule.ScheduleDetailManual

class ScheduleDetailManualActivity : BaseActivity() {
    companion object {
        private const val CONTENT_VALUE = "content_ScheduleDetailManualActivity"

        fun getIntent(context: Context, scheduleDetailManual: ScheduleDetailManual): Intent {
            val intent = Intent(context, ScheduleDetailManualActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(CONTENT_VALUE, Parcels.wrap(scheduleDetailManual))
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var binding: ActivityScheduleDetailManualBinding
    private lateinit var adapter: ScheduleDetailManualAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleDetailManualBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This reads the key that getIntent writes, so the Activity relies on being started with
        // an Intent built by getIntent.
        val scheduleDetailManual =
            Parcels.unwrap<ScheduleDetailManual>(intent.getParcelableExtra(CONTENT_VALUE))

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        adapter = ScheduleDetailManualAdapter(this)
        binding.contentListRecyclerView.apply {
            // Turns off nested scrolling so the RecyclerView does not coordinate scrolling with a
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = this@ScheduleDetailManualActivity.adapter
            layoutManager = LinearLayoutManager(this@ScheduleDetailManualActivity)
        }

        // A null content list leaves the adapter with its default empty list, so the screen shows
        // no rows.
        if (scheduleDetailManual.contentList != null) {
            adapter.bindContentList(scheduleDetailManual.contentList!!)
        }
    }
}
