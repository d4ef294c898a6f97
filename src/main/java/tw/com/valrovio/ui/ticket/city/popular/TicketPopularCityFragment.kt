/*
 * Shows a grid of popular-city cards built from a parcelable UiState handed in through the
 * fragment's arguments. newInstance stores the state in the arguments bundle. onViewCreated reads
 * it back, fills a GridLayout with one TicketPopularCityView per item of the first module, and
 * reveals the button that leads to all places. Card clicks, that button and load failures all go
 * to a PopularCityFragmentListener, which must be set with setListener before the view is created.
 * UiState, CityModule and CityItem write themselves field by field into a Parcel, and each child
 * list follows its count.
 */
package tw.com.valrovio.ui.ticket.city.popular

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentPopularCityBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode

class TicketPopularCityFragment : BaseFragment() {

    companion object {

        private const val UI_STATE = "uiState"

        /**
         * Because the state is kept in the arguments, it is still there when the framework
         * recreates the fragment. A null uiState is stored as it is and is later reported as an
         * API failure.
         */
        fun newInstance(uiState: UiState?): TicketPopularCityFragment {
            return TicketPopularCityFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(UI_STATE, uiState)
                }
            }
        }

    }

    /**
     * Assigned in onCreateContentView; as a lateinit property, reading it earlier throws.
     */
    private lateinit var binding: FragmentPopularCityBinding

    /**
     * Only setListener assigns this. onViewCreated can call loadFail right away, so a fragment
     * shown without setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: PopularCityFragmentListener

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_popular_city, container, false)
        binding = FragmentPopularCityBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCityUiState()
        binding.toAllPlaceBtn.setOnClickListener {
            listener.onPopularCityFragmentBack()
        }
    }

    private fun setCityUiState() {
        val ui = arguments?.getParcelable<UiState>(UI_STATE)
        // A missing state, or one with no modules, is reported as ErrorMode.API_FAIL instead of
        // showing an empty grid.
        if (ui == null || ui.moduleList.isEmpty()) {
            onApiFail("")
        } else {
            setPopularCity(ui)
        }
    }

    /**
     * Failure is reported only through the listener; alertMsg is not used.
     */
    override fun onApiFail(alertMsg: String) {
        listener.loadFail(ErrorMode.API_FAIL)
    }

    override fun onNetWorkError() {
        listener.loadFail(ErrorMode.NO_INTERNET)
    }

    fun setListener(listener: PopularCityFragmentListener) {
        this.listener = listener
    }

    private fun setPopularCity(ui: UiState) {
        // Only the first module is rendered, and any later modules in moduleList are ignored.
        // setPopularCityView replaces the cell size derived from measuredWidth.
        setPopularCityView(binding.gridlayout.measuredWidth, ui.moduleList.first())
        // The button is shown only on this success path, never after a failure.
        binding.toAllPlaceBtn.show()
    }

    private fun setPopularCityView(measuredWidth: Int, module: CityModule) {
        val gridlayout = binding.gridlayout
        // Clearing first stops a repeated call from appending a second set of cards.
        gridlayout.removeAllViews()
        module.moduleItemList.forEach { item ->
            TicketPopularCityView(context()).apply {
                layoutParams = GridLayout.LayoutParams().apply {
                    // This is a provisional size that the next apply block overwrites.
                    width = measuredWidth / 3
                    height = measuredWidth / 3
                }
            }.apply {
                // Square cells: three columns across the screen width minus 24dp
                val width = (gridlayout.resources.displayMetrics.widthPixels - getDp(24)) / 3
                // For example, a 1080px display with getDp(24) returning 72 gives (1080 - 72) / 3
                // = 336px per side. Integer division drops any remainder.
                layoutParams.width = width
                layoutParams.height = width
            }.apply {
                setImage(item.picUrl, item.smallPicUrl)
                setTitle(item.itemText)
                // Each lambda captures its own item, so the listener receives the tapped card's
                // linkParams and linkType.
                setCardViewClickListener {
                    listener.itemClick(item.linkParams, item.linkType)
                }
            }.also {
                // Cards are added in moduleItemList order.
                gridlayout.addView(it)
            }
        }
    }

    /**
     * The fragment reads only moduleList; groupId and groupName are simply carried through the
     * parcel.
     */
    data class UiState(
        val groupId: String,
        val groupName: String,
        val moduleList: List<CityModule>
    ) : Parcelable {
        /**
         * Writes groupId, groupName, the module count, then each module inline. For two modules
         * the parcel holds: id, name, 2, module one, module two. createFromParcel must read in
         * exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(groupId)
                writeString(groupName)
                writeInt(moduleList.size)
                moduleList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The name CREATOR is what Android's Parcelable mechanism looks up when getParcelable
         * rebuilds the object.
         */
        companion object CREATOR : Parcelable.Creator<UiState> {
            override fun createFromParcel(parcel: Parcel): UiState {
                return with(parcel) {
                    // requireNotNull throws IllegalArgumentException if a string reads back as
                    // null.
                    UiState(
                        groupId = requireNotNull(readString()),
                        groupName = requireNotNull(readString()),
                        moduleList = readInt().let { size ->
                            ArrayList<CityModule>(size).apply {
                                // The count read first sizes the list and bounds the loop. A count
                                // of 0 gives an empty list, which setCityUiState treats as a
                                // failure.
                                for (index in 0 until size) {
                                    // Calls the companion directly, matching the way writeToParcel
                                    // wrote each module inline without a class name.
                                    add(CityModule.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<UiState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The fragment renders only moduleItemList; the text and remark just travel in the parcel.
     */
    data class CityModule(
        val moduleText: String,
        val moduleRemark: String,
        val moduleItemList: List<CityItem>
    ) : Parcelable {
        /**
         * Same layout as UiState: two strings, the item count, then each CityItem inline.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(moduleText)
                writeString(moduleRemark)
                writeInt(moduleItemList.size)
                moduleItemList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CityModule> {
            override fun createFromParcel(parcel: Parcel): CityModule {
                return with(parcel) {
                    CityModule(
                        moduleText = requireNotNull(readString()),
                        moduleRemark = requireNotNull(readString()),
                        moduleItemList = readInt().let { size ->
                            ArrayList<CityItem>(size).apply {
                                // Reads exactly as many items as the count says, and each item
                                // uses nine strings.
                                for (index in 0 until size) {
                                    add(CityItem.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<CityModule?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Display uses picUrl, smallPicUrl and itemText, while clicks use linkParams and linkType. The
     * price, remark and tag fields are only parcelled.
     */
    data class CityItem(
        val linkParams: String,
        val linkType: String,
        val itemRemark: String,
        val picUrl: String,
        val smallPicUrl: String,
        val itemPrice: String,
        val originalItemPrice: String,
        val itemText: String,
        val tagText: String
    ) : Parcelable {
        /**
         * Nine strings in declaration order. Reordering one side alone shifts every later field on
         * read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(linkParams)
                writeString(linkType)
                writeString(itemRemark)
                writeString(picUrl)
                writeString(smallPicUrl)
                writeString(itemPrice)
                writeString(originalItemPrice)
                writeString(itemText)
                writeString(tagText)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CityItem> {
            override fun createFromParcel(parcel: Parcel): CityItem {
                return with(parcel) {
                    CityItem(
                        linkParams = requireNotNull(readString()),
                        linkType = requireNotNull(readString()),
                        itemRemark = requireNotNull(readString()),
                        picUrl = requireNotNull(readString()),
                        smallPicUrl = requireNotNull(readString()),
                        itemPrice = requireNotNull(readString()),
                        originalItemPrice = requireNotNull(readString()),
                        itemText = requireNotNull(readString()),
                        tagText = requireNotNull(readString())
                    )
                }
            }

            override fun newArray(size: Int): Array<CityItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * loadFail receives API_FAIL or NO_INTERNET. itemClick receives a tapped card's link data.
     * onPopularCityFragmentBack fires from toAllPlaceBtn.
     */
    interface PopularCityFragmentListener {
        fun loadFail(apiFail: ErrorMode)
        fun itemClick(linkParams: String, type: String)
        fun onPopularCityFragmentBack()
    }
}
