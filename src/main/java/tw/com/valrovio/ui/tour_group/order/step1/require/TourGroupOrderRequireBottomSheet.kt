/*
 * Bottom-sheet form of the same requirement picker: it builds one counter row per option, restores
 * the earlier counts and passes the non-zero counts to a listener when confirm is tapped. setData
 * and setListener have to be called before the view is created, because onCreateView builds the
 * rows from the stored fields. On confirm the sheet does not dismiss itself; it only hands the
 * list to the listener.
 */
package tw.com.valrovio.ui.tour_group.order.step1.require

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.response.tour_group.TourGroupInfoList
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRequire
import tw.com.valrovio.databinding.CustomViewTourGroupOrderRequireBottomSheetBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.ui.common.NumberSelectRoundSquare
import tw.com.valrovio.ui.common.SelectMode
import tw.com.valrovio.ui.tour_group.order.step1.hotel.SelectedRoom

class TourGroupOrderRequireBottomSheet : BottomSheetDialogFragment(), NumberSelectRoundSquare.NumberSelectRoundSquareListener {
    companion object {
        const val TAG = "ModalBottomSheet"
    }
    interface TourGroupOrderRequireBottomSheetListener {
        fun onSelectedRequireData(selectedList: List<OrderPurchaseRequire>)
    }

    private lateinit var v: CustomViewTourGroupOrderRequireBottomSheetBinding
    /**
     * Cleared on each onCreateView, then filled by setLinearLayout with one entry per row, in row
     * order.
     */
    private val itemList: MutableList<SelectedRoom> = mutableListOf<SelectedRoom>()

    /**
     * Held only in fields; if setData was not called, requireData stays null and no rows are
     * built.
     */
    private var requireData: TourGroupOrderRequire? = null
    private var selectedRequire: List<OrderPurchaseRequire>? = null
    private var selectedAdultCount = 0
    private var listener: TourGroupOrderRequireBottomSheetListener? = null

    fun setData(requireData: TourGroupOrderRequire, selectedRequire: List<OrderPurchaseRequire>, selectedAdultCount: Int) {
        this.requireData = requireData
        this.selectedRequire = selectedRequire
        this.selectedAdultCount = selectedAdultCount
    }

    fun setListener(listener: TourGroupOrderRequireBottomSheetListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v = CustomViewTourGroupOrderRequireBottomSheetBinding.inflate(inflater)
        // The fragment can outlive its view, so entries from an earlier inflation are dropped to
        // keep itemList matched to the new rows.
        itemList.clear()

        requireData?.let { requireData ->
            v.title.text = requireData.title

            setLinearLayout(requireData.info, selectedAdultCount)
            updateSelectedList(selectedRequire, selectedAdultCount)
        }
        // Wired even when there is no data, in which case confirm sends an empty list.
        setConfirm()

        return v.root
    }

    private fun setLinearLayout(info: List<TourGroupInfoList>, selectedAdultCount: Int) {
        v.linearLayout.removeAllViews()
        for (data in info) {
            // Inflating with the container but with attachToParent set to false gives the row the
            // right layout params before addView.
            val itemBinding = ItemTourGroupOrderPassengerBinding.inflate(layoutInflater, v.linearLayout, false)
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
     * Every row is read again because the callback does not say which selector changed.
     */
    override fun onNumberChange() {
        itemList.forEach {
            it.count = it.item.number
        }
    }

    override fun onNumberMaxLimit() {
        super.onNumberMaxLimit()
    }

    private fun updateSelectedList(selectedList: List<OrderPurchaseRequire>?, selectedAdultCount: Int) {
        // The isNotNullAndNotEmpty guard comes first, so first() in checkAdultCountIsOK is only
        // reached when there are entries. Later entries with the same title overwrite earlier
        // ones.
        if (selectedList.isNotNullAndNotEmpty() && checkAdultCountIsOK(selectedList, selectedAdultCount)) {
            itemList.forEach { selected ->
                selectedList?.forEach {
                    if (it.title == selected.type) {
                        selected.item.number = it.value
                        selected.count = it.value
                    }
                }
            }
        }
    }

    private fun checkAdultCountIsOK(selectedList: List<OrderPurchaseRequire>?, selectedAdultCount: Int): Boolean {
        // Compares the adult count with the first entry only: 2 adults against a first value of 3
        // fails, and nothing is restored.
        return selectedAdultCount >= selectedList?.first()?.value!!
    }

    private fun setConfirm() {
        v.confirm.setOnClickListener {
            // With no listener set, the tap does nothing.
            listener?.onSelectedRequireData(getSelectedList())
        }
    }

    private fun getSelectedList(): List<OrderPurchaseRequire> {
        // Counts of 0 are filtered out, so rows left untouched never appear in the result.
        return itemList.map { OrderPurchaseRequire(it.type, it.count) }.filter { it.value > 0 }
    }
}
