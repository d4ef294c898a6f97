package tw.com.valrovio.ui.ticket.home.history

import android.util.LruCache

import javax.inject.Inject

import tw.com.valrovio.repository.interfac1.ticket.ITicketRecentSearchRepository
import tw.com.valrovio.ui.ticket.home.TicketHistory

class TicketRecentSearchManager @Inject constructor(private val repository: ITicketRecentSearchRepository) {

    /**
     * A null search only re-saves the stored list, trimmed to at most five entries.
     */
    fun storeTicketData(recentSearch: TicketHistory?) {
        // Holds at most five searches and evicts the least recently used one, keyed by linkValue
        // so the same destination is kept only once.
        val cache = LruCache<String, String>(5)
        val recentList = recentSearchStringToData(repository.getRecentSearchStringList())

        for (item in recentList) {
            // Replaying the stored entries in their saved order rebuilds their recency, since the
            // snapshot lists oldest first and newest last.
            cache.put(item.linkValue, recentSearchDataToString(item))
        }
        if (recentSearch != null) {
            // A repeated linkValue replaces its older entry and becomes the newest. A sixth
            // distinct one evicts the oldest.
            cache.put(recentSearch.linkValue, recentSearchDataToString(recentSearch))
        }

        repository.saveRecentSearchStringList(cache.snapshot().values.toList())
    }

    fun getRecentSearch(): List<TicketHistory> {
        return recentSearchStringToData(repository.getRecentSearchStringList())
    }

    fun clearRecentSearch() {
        repository.saveRecentSearchStringList(listOf())
    }

    private fun recentSearchStringToData(recentSearchList: List<String>): List<TicketHistory> {
        val dataList = mutableListOf<TicketHistory>()
        for (item in recentSearchList) {
            // Expects the five fields in the order recentSearchDataToString writes them. An entry
            // with fewer than five parts throws IndexOutOfBoundsException.
            val tmpItem = splitFields(item)
            dataList.add(
                TicketHistory(
                    ticketName = tmpItem[0],
                    imageUrl = tmpItem[1],
                    smallImageUrl = tmpItem[2],
                    linkType = tmpItem[3],
                    linkValue = tmpItem[4]
                )
            )
        }
        return dataList
    }

    /**
     * Splits on the commas outside double quotes. A quoted field is read without its quotes and
     * with each doubled quote as one, and an empty unquoted field is null. Any other field is read
     * as it stands, so entries saved as plain comma-joined text read as before.
     */
    private fun splitFields(item: String): List<String?> {
        val fields = mutableListOf<String?>()
        val field = StringBuilder()
        var quoted = false
        var inQuotes = false
        var i = 0
        while (i <= item.length) {
            val c = item.getOrNull(i)
            when {
                c == null || (c == ',' && !inQuotes) -> {
                    fields.add(if (quoted || field.isNotEmpty()) field.toString() else null)
                    field.clear()
                    quoted = false
                }
                c == '"' && inQuotes && item.getOrNull(i + 1) == '"' -> {
                    field.append(c)
                    i++
                }
                c == '"' && (inQuotes || (!quoted && field.isEmpty())) -> {
                    inQuotes = !inQuotes
                    quoted = true
                }
                else -> field.append(c)
            }
            i++
        }
        return fields
    }

    private fun recentSearchDataToString(recentSearch: TicketHistory): String {
        // The field order must match the indices read back in recentSearchStringToData. A field
        // that is empty or holds a comma or a quote is quoted, with its quotes doubled, and null is
        // left empty, so each reads back as it was.
        return listOf(
            recentSearch.ticketName,
            recentSearch.imageUrl,
            recentSearch.smallImageUrl,
            recentSearch.linkType,
            recentSearch.linkValue
        ).joinToString(",") {
            when {
                it == null -> ""
                it.isEmpty() || it.contains(',') || it.contains('"') -> "\"" + it.replace("\"", "\"\"") + "\""
                else -> it
            }
        }
    }
}
