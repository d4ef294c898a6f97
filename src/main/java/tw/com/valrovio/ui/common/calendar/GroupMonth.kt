/*
 * Maps positions in a calendar grid laid out in rows of seven to month boundaries and month
 * titles. setGroup supplies the start position of each month plus one date per month. The check
 * methods test a position against those starts, and getMonthString finds the month that holds a
 * position and formats its title.
 */
package tw.com.valrovio.ui.common.calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GroupMonth {
    /**
     * Starts as [0], so a single month beginning at position 0 is assumed until setGroup runs.
     */
    var monthPositionList = mutableListOf(0)
    var monthDateList: MutableList<Date> = mutableListOf()
    
    /**
     * Keeps the passed lists themselves. monthDateList needs an entry for every index that
     * getMonthStringPosition can return.
     */
    fun setGroup(monthPositionList: MutableList<Int>, monthDateList: MutableList<Date>) {
        this.monthPositionList = monthPositionList
        this.monthDateList = monthDateList
    }
    
    /**
     * True for the seven positions from each start. With starts [0, 35], positions 35 to 41 are in
     * a top row.
     */
    fun isTopRowOfMonth(position: Int): Boolean {
        return monthPositionList.any {
            position >= it &&
                    position <= it + 6
        }
    }
    
    fun isTopOfMonth(position: Int): Boolean {
        return monthPositionList.contains(position)
    }
    
    /**
     * True when the cell seven places on, which is the one directly below, begins a month. With a
     * start at 35, position 28 gives true.
     */
    fun isBottomOfMonth(position: Int): Boolean {
        return monthPositionList.contains(position + 7)
    }
    
    fun getMonthString(position: Int): String {
        return if (getMonthStringPosition(position) == 9999)
            ""
        else
            transferDateToString(monthDateList[getMonthStringPosition(position)])
    }
    
    /**
     * With starts [0, 35, 70], positions 40 and 35 both give index 1. Position 75 passes the last
     * start and gets index 2; an empty list gets the 9999 sentinel, shown as "".
     */
    private fun getMonthStringPosition(position: Int): Int {
        for (i in monthPositionList.indices) {
            if (monthPositionList[i] > position) {
                return i - 1
            } else if (monthPositionList[i] == position) {
                return i
            }
        }
        return if (monthPositionList.isNotEmpty()) monthPositionList.lastIndex else 9999
    }
    
    private fun transferDateToString(time: Date): String {
        val year = SimpleDateFormat("yyyy", Locale.TAIWAN).format(time)
        val month = SimpleDateFormat("MM", Locale.TAIWAN).format(time)
        // month.toInt() drops the leading zero, so "03" is shown as 3.
        return "${year}年 ${month.toInt()}月"
    }
}
