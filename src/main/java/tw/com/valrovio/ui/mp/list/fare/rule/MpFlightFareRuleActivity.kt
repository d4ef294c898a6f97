/*
 * Shows a list of fare rules on their own screen, read from the launching intent. Callers build
 * that intent with getIntent, which stores the list under a private key. The activity hands the
 * list to the adapter, and both the bar's navigation button and the close view go back.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.api.response.mp.RuleInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightFareRuleBinding

class MpFlightFareRuleActivity : BaseActivity() {

    private lateinit var binding: ActivityMpFlightFareRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMpFlightFareRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to an empty list, which leaves the list blank instead of
        // failing.
        val list = intent.getParcelableArrayListExtra<RuleInfo>(Mp_Booking_Fare_Rule) ?: listOf()
        val adapter = MpFlightFareRuleAdapter(this)
        binding.recyclerView.adapter = adapter
        adapter.bindFareRuleList(list)
        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.close.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        private const val Mp_Booking_Fare_Rule = "MpBookingFareRule_MpFlightFareRuleActivity"

        /**
         * The key is private, so this is the supported way to pass the rule list to the screen.
         */
        fun getIntent(context: Context, ruleInfoList: ArrayList<RuleInfo>): Intent {
            return Intent(context, MpFlightFareRuleActivity::class.java).apply {
                putParcelableArrayListExtra(Mp_Booking_Fare_Rule, ruleInfoList)
            }
        }
    }
}
