/*
 * Holds a search's detail and tour type, both lateinit until assigned.
 */
package tw.com.valrovio.ui.tour_group.search

class TourGroupSearchData {
    lateinit var searchDataDetail: TourSearchDataDetail
    lateinit var tourType:TourTypeData
}
