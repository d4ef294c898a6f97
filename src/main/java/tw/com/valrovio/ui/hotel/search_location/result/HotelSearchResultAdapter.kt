/*
 * Flattens grouped place search results into one RecyclerView list of header rows and place rows,
 * and forwards row clicks to the screen's listener. Two kinds of batches reach onBindSearchResult
 * in separate calls: an autocomplete batch and a batch of category groups. Each kind is stored so
 * that a later call can merge with the earlier one, with the autocomplete group slotted into the
 * category list. The merged groups become SearchResultItem rows, which getItemViewType maps to
 * HotelSearchResultTitleHolder or HotelSearchResultItemHolder. clearAllResult resets the stored
 * state so the next search starts from nothing.
 */
package tw.com.valrovio.ui.hotel.search_location.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HotelPlace
import tw.com.valrovio.api.response.hotel.SearchResult
import tw.com.valrovio.databinding.ItemHotelSearchResultItemBinding
import tw.com.valrovio.databinding.ItemHotelSearchResultTitleBinding

class HotelSearchResultAdapter(
    private val context: Context,
    private val listener: HotelSearchResultAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HotelSearchResultItemHolder.HotelSearchResultItemHolderListener {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; a row's
     * isTitle flag picks between them.
     */
    companion object {
        const val TITLE_TYPE = 1
        const val ITEM_TYPE = 2
    }

    /**
     * Category groups from the latest non-autocomplete batch, without groups that have no places
     * or an empty category; kept so a later autocomplete batch can be merged into them.
     */
    private var colaSearchResult: MutableList<SearchResult>? = null
    /**
     * First group of the latest autocomplete batch, also compared by identity to flag the place
     * rows that came from it.
     */
    private var googleAutoCompleteResult: SearchResult? = null
    /**
     * Text highlighted in place rows; replaced only when the rows are rebuilt.
     */
    private var keyword = ""
    private val searchResultList = mutableListOf<SearchResultItem>()

    override fun getItemCount(): Int = searchResultList.size

    /**
     * setResource hands each holder the context, and also this adapter as click listener for place
     * rows, then returns the holder itself; an unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context)
        return when (viewType) {
            TITLE_TYPE -> HotelSearchResultTitleHolder(
                ItemHotelSearchResultTitleBinding.inflate(inflate, parent, false)
            ).setResource(context)
            ITEM_TYPE -> HotelSearchResultItemHolder(
                ItemHotelSearchResultItemBinding.inflate(inflate, parent, false)
            ).setResource(context, this)
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelSearchResultTitleHolder -> {
                // Only the header in the first row gets the extra vertical padding.
                if (position == 0) {
                    holder.setPadding()
                }
                holder.setResult(searchResultList[position].result)
            }
            is HotelSearchResultItemHolder -> {
                holder.setResult(
                    searchResultList[position].result,
                    keyword,
                    searchResultList[position].isAutoComplete
                )
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (searchResultList[position].isTitle) {
            TITLE_TYPE
        } else {
            ITEM_TYPE
        }
    }

    override fun itemClick(placeName: String, placeValue: String, isAutoCompleteResult: Boolean) {
        listener.itemClick(placeName, placeValue, isAutoCompleteResult)
    }

    /**
     * Both stored groups must be reset, because the empty-view checks in onBindSearchResult fire
     * only while both are null.
     */
    fun clearAllResult() {
        googleAutoCompleteResult = null
        colaSearchResult = null
        keyword = ""
        searchResultList.clear()
        notifyDataSetChanged()
    }

    /**
     * keyword is the text to highlight, isGoogleSearchResult says which kind the batch is, and
     * isSearchMissionComplete allows an empty batch to show the empty view.
     */
    fun onBindSearchResult(
        searchResultResource: MutableList<SearchResult>?,
        keyword: String,
        isGoogleSearchResult: Boolean,
        isSearchMissionComplete: Boolean
    ) {
        // A batch with no places leaves the stored groups and the shown rows untouched. It
        // requests the empty view only when the search is complete and neither kind has been
        // stored.
        if (searchResultResource.isNullOrEmpty() ||
            searchResultResource.all { it.placeList.isNullOrEmpty() }
        ) {
            if (isSearchMissionComplete && googleAutoCompleteResult == null && colaSearchResult == null) {
                listener.showEmptyView()
            }
            return
        }
        // An autocomplete batch leaves resultSet null, so only the merge below can produce rows; a
        // category batch yields a copy of the filtered groups.
        var resultSet: MutableList<SearchResult>? =
            if (isGoogleSearchResult) {
                googleAutoCompleteResult = searchResultResource[0]
                null
            } else {
                colaSearchResult = searchResultResource.filter {
                    it.placeList.isEmpty().not() && it.placeCategory != ""
                }.toMutableList()
                colaSearchResult?.toMutableList()
            }
        // The autocomplete result goes after the region result, else after the city result, else first
        googleAutoCompleteResult?.let { GoogleResult ->
            if (GoogleResult.placeList.isEmpty()) return@let
            // Example: stored groups ["城市", "地標", "地區"] give districtIndex 2, so the autocomplete
            // group goes to index 3; with only ["城市", "地標"] it goes to index 1. With no stored
            // category groups, the autocomplete group is shown alone.
            resultSet = colaSearchResult?.let { colaSearchList ->
                val cityResult = colaSearchList.find {
                    it.placeCategory == "城市" && it.placeList.isEmpty().not()
                }
                val cityIndex = colaSearchList.indexOf(cityResult)
                val districtResult = colaSearchList.find {
                    it.placeCategory == "地區" && it.placeList.isEmpty().not()
                }
                val districtIndex = colaSearchList.indexOf(districtResult)

                colaSearchList.toMutableList().apply {
                    add(
                        if (districtIndex != -1) {
                            districtIndex + 1
                        } else {
                            if (cityIndex != -1) {
                                cityIndex + 1
                            } else {
                                0
                            }
                        },
                        GoogleResult
                    )
                }
            } ?: mutableListOf(GoogleResult)
        }
        // Null or empty when the autocomplete group has no places and no category group is left;
        // the shown list is then left as it is.
        val searchResultSet = resultSet?.takeIf { it.isNotEmpty() } ?: run {
            if (googleAutoCompleteResult == null && colaSearchResult == null) {
                listener.showEmptyView()
            }
            return
        }

        listener.showSearchView()

        this.keyword = keyword
        searchResultList.clear()
        // The categories "城市", "地標" and "地區" form one block. detailTitleIndex is the first group
        // of that block and lastTitleIndex the last, and both are -1 when none is present.
        val lastTitle = searchResultSet.findLast {
            it.placeCategory == "城市" ||
                it.placeCategory == "地標" ||
                it.placeCategory == "地區"
        }
        val lastTitleIndex = searchResultSet.indexOf(lastTitle)
        val detailTitle = searchResultSet.find {
            it.placeCategory == "城市" ||
                it.placeCategory == "地標" ||
                it.placeCategory == "地區"
        }
        val detailTitleIndex = searchResultSet.indexOf(detailTitle)
        // The first row is always a header: the combined city_and_landmark header if the block
        // starts at index 0, otherwise the first group's own category. With no block,
        // lastTitleIndex + 1 is 0, so the first group's category is used too.
        if (searchResultSet.any {
                it.placeCategory == "城市" ||
                    it.placeCategory == "地標" ||
                    it.placeCategory == "地區"
            }
        ) {
            if (detailTitleIndex == 0) {
                searchResultList.add(
                    SearchResultItem(
                        true,
                        false,
                        HotelPlace(
                            "",
                            context.getString(R.string.city_and_landmark),
                            ""
                        )
                    )
                )
            } else {
                searchResultList.add(
                    SearchResultItem(
                        true,
                        false,
                        HotelPlace("", searchResultSet[0].placeCategory, "")
                    )
                )
            }
        } else {
            searchResultList.add(
                SearchResultItem(
                    true,
                    false,
                    HotelPlace("", searchResultSet[lastTitleIndex + 1].placeCategory, "")
                )
            )
        }
        // Adds the header each later group needs, then its places. Example with groups [X, "城市" A,
        // "地標" B, Y]: detailTitleIndex is 1 and lastTitleIndex is 2. X uses the first header, A
        // gets the combined header, and B gets none and shares it. Y, at index 3 = lastTitleIndex
        // + 1, gets its own.
        searchResultSet.forEachIndexed { index, searchResult ->
            if (lastTitleIndex == -1) {
                if (index != 0) {
                    searchResultList.add(
                        SearchResultItem(
                            true,
                            false,
                            HotelPlace("", searchResult.placeCategory, "")
                        )
                    )
                }
            } else if (index < detailTitleIndex && index != 0) {
                searchResultList.add(
                    SearchResultItem(
                        true,
                        false,
                        HotelPlace("", searchResult.placeCategory, "")
                    )
                )
            } else if (index == detailTitleIndex && index != 0) {
                searchResultList.add(
                    SearchResultItem(
                        true,
                        false,
                        HotelPlace("", context.getString(R.string.city_and_landmark), "")
                    )
                )
            } else if (index == lastTitleIndex + 1) {
                searchResultList.add(
                    SearchResultItem(
                        true,
                        false,
                        HotelPlace("", searchResult.placeCategory, "")
                    )
                )
            } else if (index > lastTitleIndex + 1) {
                searchResultList.add(
                    SearchResultItem(
                        true,
                        false,
                        HotelPlace("", searchResult.placeCategory, "")
                    )
                )
            }
            // A place row is flagged as autocomplete by identity with the stored autocomplete
            // group, and that flag is what the row passes back on click.
            searchResult.placeList.forEach {
                searchResultList.add(
                    SearchResultItem(false, searchResult === googleAutoCompleteResult, it)
                )
            }
        }
        // Full refresh, since rows can be inserted or removed anywhere.
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen: showSearchView is called before rows are rebuilt, showEmptyView
     * when a finished search has nothing stored, and itemClick when a place row is tapped.
     */
    interface HotelSearchResultAdapterListener {
        fun showSearchView()
        fun showEmptyView()
        /**
         * @param placeName = placeItem.placeName
         * @param placeValue = placeItem.searchValue
         * */
        fun itemClick(placeName: String, placeValue: String, isAutoCompleteResult: Boolean)
    }
}
