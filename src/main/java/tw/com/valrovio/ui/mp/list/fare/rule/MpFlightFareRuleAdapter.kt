/*
 * Flattens nested rule info into a single list of typed rows and shows them with three holder
 * kinds. bindFareRuleList converts the input and replaces the whole list. getItemViewType maps
 * each row's type to a view type number. onCreateViewHolder inflates the matching layout for that
 * number, and onBindViewHolder fills in the text and decides whether to show each separator line.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.RuleInfo
import tw.com.valrovio.databinding.ItemMpFareRuleBigTitleBinding
import tw.com.valrovio.databinding.ItemMpFareRuleContentBinding
import tw.com.valrovio.databinding.ItemMpFareRuleTitleBinding

class MpFlightFareRuleAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This flat list is the only data source. Item count, view types and binding all index into
     * it.
     */
    private var fareRuleList = listOf<FareRule>()
    /**
     * These three numbers must match between getItemViewType and onCreateViewHolder, because any
     * other value throws there.
     */
    private val bigTitleViewType = 1
    private val titleViewType = 2
    private val contentViewType = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            bigTitleViewType -> {
                val binding = ItemMpFareRuleBigTitleBinding.bind(inflater.inflate(R.layout.item_mp_fare_rule_big_title, parent, false))
                MpFlightFareRuleBigTitleHolder(binding)
            }
            titleViewType -> {
                val binding = ItemMpFareRuleTitleBinding.bind(inflater.inflate(R.layout.item_mp_fare_rule_title, parent, false))
                MpFlightFareRuleTitleHolder(binding)
            }
            contentViewType -> {
                val binding = ItemMpFareRuleContentBinding.bind(inflater.inflate(R.layout.item_mp_fare_rule_content, parent, false))
                MpFlightFareRuleContentHolder(binding)
            }
            else -> {
                throw Exception("viewType not match:$viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return fareRuleList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MpFlightFareRuleBigTitleHolder -> {
                holder.setBigTitle(fareRuleList[position])
                // Only the first big title skips its separator, so later groups get a line above
                // their heading.
                if (position == 0) {
                    holder.hideSeparateLine()
                } else {
                    holder.showSeparateLine()
                }
            }
            is MpFlightFareRuleTitleHolder -> {
                holder.setTitle(fareRuleList[position])
            }
            is MpFlightFareRuleContentHolder -> {
                // Only the very last content row shows its separator. For a four-row list, index 3
                // shows it and index 2 hides it.
                if (position == fareRuleList.lastIndex) {
                    holder.showSeparateLine()
                } else {
                    holder.hideSeparateLine()
                }
                holder.setContent(fareRuleList[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than BIG_TITLE or TITLE falls to the content view type.
        return when (fareRuleList[position].type) {
            FareRuleType.BIG_TITLE -> bigTitleViewType
            FareRuleType.TITLE -> titleViewType
            else -> contentViewType
        }
    }

    /**
     * The whole data set is replaced and redrawn at once, with no per-row change tracking.
     */
    fun bindFareRuleList(fareRuleList: List<RuleInfo>) {
        this.fareRuleList = transToFareRuleList(fareRuleList)
        notifyDataSetChanged()
    }

    /**
     * Builds one row per group heading, one per rule title and one per content segment. A RuleInfo
     * of type "Refund" with a single rule titled "Fee" and content "a<BR>b" gives four rows:
     * BIG_TITLE Refund, TITLE Fee, CONTENT a, CONTENT b. An empty content string still splits into
     * one empty content row.
     */
    private fun transToFareRuleList(ruleInfoList: List<RuleInfo>): List<FareRule> {
        val list = arrayListOf<FareRule>()
        for (ruleInfo in ruleInfoList) {
            list.add(FareRule(FareRuleType.BIG_TITLE, ruleInfo.type))
            for (rule in ruleInfo.ruleList) {
                list.add(FareRule(FareRuleType.TITLE, rule.title))
                // Each "<BR>"-separated segment becomes its own content row
                for (content in rule.content.split("<BR>")) {
                    list.add(FareRule(FareRuleType.CONTENT, content))
                }
            }
        }
        return list
    }
}
