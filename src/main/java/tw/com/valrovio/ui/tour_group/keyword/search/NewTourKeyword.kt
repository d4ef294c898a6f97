/*
 * Holds a title, its keywords and an isTitle flag as one immutable data-class value.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import tw.com.valrovio.api.response.tour_group.Keyword

data class NewTourKeyword(
    val title: String,
    val keywordList: List<Keyword>,
    val isTitle: Boolean,
)
