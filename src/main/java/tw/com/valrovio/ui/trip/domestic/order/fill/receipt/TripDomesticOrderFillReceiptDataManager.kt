/*
 * Keeps one item data manager per receipt option, plus the index of the selected one, so the
 * selected option's edited fields can be read back through getRequestModel. The constructor wraps
 * each input model and reports the input list through onInitialized before it returns. Selection
 * and text edits arrive through checkRadioButton and setTextFieldText, addressed by the input
 * list's item and field indices.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.receipt

class TripDomesticOrderFillReceiptDataManager(
    private val modelList: List<TripDomesticOrderFillReceiptItemDataManager.Model>,
    private val listener: Listener,
) {
    interface Listener {
        fun onInitialized(modelList: List<TripDomesticOrderFillReceiptItemDataManager.Model>)

        fun onRadioButtonChecked(dataIndex: Int)
    }

    /**
     * Starts at 0 while no item is marked checked, so getRequestModel reads the first item until
     * checkRadioButton runs.
     */
    var checkedIndex: Int = 0
        private set

    private val itemDataManagerList: MutableList<TripDomesticOrderFillReceiptItemDataManager> =
        mutableListOf()

    init {
        modelList.forEach {
            val itemDataManager = TripDomesticOrderFillReceiptItemDataManager(
                TripDomesticOrderFillReceiptItemDataManager.Model(
                    keyValue = it.keyValue,
                    textFieldModelList = it.textFieldModelList,
                ),
                listener = object : TripDomesticOrderFillReceiptItemDataManager.Listener {
                    override fun onRadioButtonChecked(isChecked: Boolean) {
                        // Reports the shared checkedIndex and ignores isChecked.
                        listener.onRadioButtonChecked(checkedIndex)
                    }
                }
            )
            itemDataManagerList.add(itemDataManager)
        }
        listener.onInitialized(modelList)
    }

    fun getRequestModel(): TripDomesticOrderFillReceiptItemDataManager.Model {
        return itemDataManagerList[checkedIndex].getRequestModel()
    }

    fun getTextFieldText(itemViewIndex: Int, textFieldIndex: Int): String {
        return itemDataManagerList[itemViewIndex]
            .getTextFieldText(textFieldIndex)
    }

    fun checkRadioButton(checkedIndex: Int) {
        // Assigned before the loop because each item's setter calls back with it; with three
        // items, checkRadioButton(2) sends onRadioButtonChecked(2) three times.
        this.checkedIndex = checkedIndex
        itemDataManagerList.forEachIndexed { index, item ->
            item.isChecked = index == checkedIndex
        }
    }

    fun setTextFieldText(itemViewIndex: Int, textFieldIndex: Int, text: String) {
        itemDataManagerList[itemViewIndex].setTextFieldText(textFieldIndex, text)
    }
}
