/*
 * Shows a list of title and choice rows received through the launching Intent, lets the user
 * toggle choices, and returns the checked choices as text. getIntent wraps the list with Parceler
 * and stores an index. onCreate unwraps the list and hands it to the adapter. Row clicks come back
 * through onOtherRequireItemIsClick, which flips isChecked on the shared list and asks the adapter
 * to refresh just that row. On confirm, resultList turns the list into strings, which are set as
 * the result together with the stored index before the screen finishes.
 */
package tw.com.valrovio.ui.tour_group.order.step2.other_require

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import org.parceler.Parcels
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOtherOrderRequireBinding
import tw.com.valrovio.ui.tour_group.order.step2.OtherRequireItem
import java.io.Serializable

class TourGroupOrderOtherRequireActivity : BaseActivity(), TourGroupOrderOtherRequireAdapter.TourGroupOrderOtherRequireAdapterListener {

    private lateinit var binding: ActivityTourGroupOtherOrderRequireBinding
    private lateinit var adapter: TourGroupOrderOtherRequireAdapter
    /**
     * The adapter is given this same list instance, so toggles made here are what it reads when it
     * rebinds a row.
     */
    private lateinit var selectedRequires : List<OtherRequireItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTourGroupOtherOrderRequireBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.navigationBarColor = Color.parseColor("#00a3e0")

        // Must run before the adapter is created, because the adapter is filled from this list
        // right after.
        selectedRequires = getOtherRequireData()
        binding.bar.setOnNavigationClickListener{
            onBackPressedDispatcher.onBackPressed()
        }

        adapter = TourGroupOrderOtherRequireAdapter(context(), this)
        adapter.setRequireListData(selectedRequires)
        binding.recyclerView.adapter = adapter
        binding.confirm.setOnClickListener{
            val intent = Intent()
            // resultList is computed at click time, so it reflects every toggle made up to that
            // moment.
            intent.putExtra("CLICKED_REQUIRES", resultList as Serializable)
            // The index from the launching Intent is passed back unchanged, or 0 if none was
            // supplied.
            intent.putExtra("CLICKED_INDEX", requireLayoutIndex)
            setResult(TOUR_GROUP_ORDER_SELECTED_RESULT_CODE, intent)
            finish()
        }
    }

    /**
     * index is the adapter position reported by the content holder. Items whose contentList is
     * null are left as they are, but the row is still refreshed.
     */
    override fun onOtherRequireItemIsClick(index: Int) {
        selectedRequires[index].contentList?.let{
            it.isChecked = !it.isChecked
        }

        adapter.setRequireListData(selectedRequires)
        // The non-null payload sends the bind to the adapter's payload branch, which only updates
        // the checkbox instead of rebinding the whole row.
        adapter.notifyItemChanged(index, true)
    }

    // Builds one "title：choice, choice" entry per title; titles without a checked choice are dropped.
    private val resultList: ArrayList<String>
        get(){
            // Example: [title A, x checked, y checked, title B, z unchecked]. After A the list is
            // ["A"]. After x it is ["A：x"], and after y it is ["A：x, y"]. B gives ["A：x, y", "B"],
            // and z is skipped. The final check then removes "B", leaving ["A：x, y"].
            val allRequireList: ArrayList<String> = arrayListOf()

            for(data in selectedRequires) {
                if(data.title.isNotEmpty()) {
                    // The full-width colon marks an entry that has gained at least one choice. A
                    // previous entry without it had no checked choice and is removed before the
                    // next title starts.
                    if(allRequireList.isNotEmpty()){
                        if(!allRequireList.last().contains("：")){
                            allRequireList.removeAt(allRequireList.lastIndex)
                        }
                    }

                    allRequireList.add(data.title)
                }else{
                    if (data.contentList?.isChecked == true) {
                        // The first checked choice is joined with the colon and later ones with a
                        // comma.
                        val string =
                            if(allRequireList[allRequireList.lastIndex].contains("：")) ", ${data.contentList.require}" else "：${data.contentList.require}"
                        allRequireList[allRequireList.lastIndex] += string
                    }
                }
            }

            // The last title has no following title to trigger the removal, so the same check is
            // repeated here.
            if(allRequireList.isNotEmpty()){
                if(!allRequireList.last().contains("：")){
                    allRequireList.removeAt(allRequireList.lastIndex)
                }
            }

            return allRequireList
        }

    /**
     * Unwraps the Parceler-wrapped list that getIntent stored under the same key.
     */
    private fun getOtherRequireData(): List<OtherRequireItem>{
        @Suppress("UNCHECKED_CAST")
        return Parcels.unwrap<List<OtherRequireItem>>(intent.getParcelableExtra(
            TOUR_GROUP_REQUIRE_LIST)) as List<OtherRequireItem>
    }

    private val requireLayoutIndex: Int
        get() = intent.getIntExtra(
            TOUR_GROUP_REQUIRE_INDEX, 0)

    companion object{
        fun getIntent(context: Context,
                      index: Int, otherRequire: List<OtherRequireItem>): Intent{
            return Intent(context, TourGroupOrderOtherRequireActivity::class.java).apply {
                // The list goes into a separate Bundle merged with putExtras, while the index is
                // added as a plain extra.
                Bundle().apply {
                    putParcelable(
                        TOUR_GROUP_REQUIRE_LIST , Parcels.wrap(otherRequire))
                    putExtras(this)
                }
                putExtra(TOUR_GROUP_REQUIRE_INDEX, index)
            }
        }

        private const val TOUR_GROUP_REQUIRE_LIST = "require_TourGroupOrderOtherRequireActivity"
        private const val TOUR_GROUP_REQUIRE_INDEX = "index_TourGroupOrderOtherRequireActivity"
        // Public so the launching screen can compare the result code set on confirm.
        const val TOUR_GROUP_ORDER_SELECTED_RESULT_CODE = 1
    }
}
