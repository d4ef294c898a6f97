/*
 * Full-screen picker that lets the user set a seat count for each requirement option of a tour
 * group order and returns the non-zero counts to the caller. getIntent packs the options, the
 * earlier selection and the adult count. onCreate builds one counter row per option into itemList,
 * then restores the earlier counts, then wires confirm. onNumberChange keeps each itemList count
 * in step with its selector, and confirm turns those counts into the result before finishing.
 */
package tw.com.valrovio.ui.tour_group.order.step1.require

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.response.tour_group.TourGroupInfoList
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRequire
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderRequireBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.NumberSelectRoundSquare
import tw.com.valrovio.ui.common.SelectMode
import tw.com.valrovio.ui.tour_group.order.step1.hotel.SelectedRoom

class TourGroupOrderRequireActivity : BaseActivity(), NumberSelectRoundSquare.NumberSelectRoundSquareListener {
    companion object {
        private const val REQUIRE_DATA = "requireData_TourGroupOrderRequireActivity"
        private const val SELECTED_REQUIRE = "selectedRequire_TourGroupOrderRequireActivity"
        private const val SELECTED_ADULT_COUNT = "selectedAdultCount_TourGroupOrderRequireActivity"
        const val SHOW_SELECTED_REQUIRE = "showSelectedRequire_TourGroupOrderRequireActivity"
        const val TOUR_GROUP_ORDER_SELECTED_REQUIRE_RESULT_CODE = 1

        fun getIntent(
            context: Context,
            requireData: TourGroupOrderRequire,
            selectedRequire: List<OrderPurchaseRequire>,
            selectedAdultCount: Int
        ): Intent {
            val intent = Intent(context, TourGroupOrderRequireActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(REQUIRE_DATA, Parcels.wrap(requireData))
            intent.putParcelableArrayListExtra(SELECTED_REQUIRE, ArrayList(selectedRequire))
            intent.putExtra(SELECTED_ADULT_COUNT, selectedAdultCount)
            // Merging the bundle into the intent extras lets onCreate read the wrapped options
            // back with getParcelableExtra under the same key.
            intent.putExtras(bundle)
            return intent
        }
    }
    private lateinit var v: ActivityTourGroupOrderRequireBinding
    /**
     * One entry per option row, in row order; it pairs the title and current count with the row's
     * selector, and the result is built from it.
     */
    private val itemList: MutableList<SelectedRoom> = mutableListOf<SelectedRoom>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityTourGroupOrderRequireBinding.inflate(layoutInflater)
        setContentView(v.root)

        v.progressBar.show()
        val requireData = Parcels.unwrap<TourGroupOrderRequire>(intent.getParcelableExtra(REQUIRE_DATA))
        // A missing earlier selection becomes an empty list, and a missing adult count becomes 0.
        val selectedRequire = intent.getParcelableArrayListExtra<OrderPurchaseRequire>(SELECTED_REQUIRE) ?: emptyList()
        val selectedAdultCount = intent.getIntExtra(SELECTED_ADULT_COUNT, 0)

        v.bar.setTitle(requireData.title)
        v.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The rows must exist before updateSelectedList runs, because it writes the restored
        // counts into each row's selector.
        setLinearLayout(requireData.info, selectedAdultCount)
        updateSelectedList(selectedRequire, selectedAdultCount)
        setConfirm()

        v.progressBar.gone()
    }

    private fun setLinearLayout(info: List<TourGroupInfoList>, selectedAdultCount: Int) {
        v.linearLayout.removeAllViews()
        for (data in info) {
            val itemBinding = ItemTourGroupOrderPassengerBinding.bind(View.inflate(context(), R.layout.item_tour_group_order_passenger, null))
            itemBinding.price.gone()
            itemBinding.priceRemark.gone()
            itemBinding.type.text = data.title

            itemBinding.numberSelectItem.initButton(SelectMode.LIMIT, selectedAdultCount, 1)
            itemBinding.numberSelectItem.showUnitName(getString(R.string.seat))
            itemBinding.numberSelectItem.setListener(this)
            itemList.add(SelectedRoom(data.title, 0, itemBinding.numberSelectItem))

            v.linearLayout.addView(itemBinding.root)
        }
    }

    /**
     * The callback does not say which selector changed, so every row's count is read again from
     * its own selector.
     */
    override fun onNumberChange() {
        itemList.forEach {
            it.count = it.item.number
        }
    }

    override fun onNumberMaxLimit() {
        super.onNumberMaxLimit()
    }

    /**
     * Matches earlier entries to rows by title, so with duplicate titles the last entry wins and
     * titles with no row are ignored. Nothing is restored if the list is empty or the adult-count
     * check fails.
     */
    private fun updateSelectedList(selectedList: List<OrderPurchaseRequire>, selectedAdultCount: Int) {
        if (selectedList.isNotEmpty() && checkAdultCountIsOK(selectedList, selectedAdultCount)) {
            itemList.forEach { selected ->
                selectedList.forEach {
                    if (it.title == selected.type) {
                        selected.item.number = it.value
                        selected.count = it.value
                    }
                }
            }
        }
    }

    /**
     * Only the first entry is compared: an adult count of 3 against a first value of 2 passes,
     * while against 4 it fails and every row stays at 0.
     */
    private fun checkAdultCountIsOK(selectedList: List<OrderPurchaseRequire>, selectedAdultCount: Int): Boolean {
        return selectedAdultCount >= selectedList.first().value
    }

    private fun setConfirm() {
        v.confirm.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            // The list is wrapped with Parceler, so the caller must unwrap it; it is returned with
            // result code 1.
            bundle.putParcelable(SHOW_SELECTED_REQUIRE, Parcels.wrap(getSelectedList()))
            intent.putExtras(bundle)
            setResult(TOUR_GROUP_ORDER_SELECTED_REQUIRE_RESULT_CODE, intent)
            finish()
        }
    }

    /**
     * Rows counted 2, 0 and 1 give two entries, in row order.
     */
    private fun getSelectedList(): List<OrderPurchaseRequire> {
        return itemList.map { OrderPurchaseRequire(it.type, it.count) }.filter { it.value > 0 }
    }

}
