/*
 * Checks passenger counts against two rules and returns the message for each rule broken.
 * getStillExistErrorList compares an earlier result with a new one.
 */
package tw.com.valrovio.ui.mp.home

import android.content.Context
import tw.com.valrovio.R

class MpSelectPeopleCountManager {

    /**
     * Messages are added in a fixed order, the adult-and-child check first, so an empty list means
     * the counts pass both rules.
     */
    fun getErrorList(
        context: Context,
        adultCount: Int,
        childCount: Int,
        infantCount: Int
    ): List<String> {
        val errorList: MutableList<String> = ArrayList()
        checkAdultAndChildError(context, adultCount, childCount, errorList)
        checkAdultAndInfantError(context, infantCount, adultCount, errorList)
        return errorList
    }

    /**
     * Keeps the entries of oldErrorList that also appear in newErrorList, in old order; a
     * duplicate in the old list is kept once per occurrence. For example, old [a, b] and new [b,
     * c] give [b].
     */
    fun getStillExistErrorList(
        oldErrorList: List<String>,
        newErrorList: List<String>
    ): List<String> {
        val stillExistErrorList: MutableList<String> = ArrayList()
        for (item in oldErrorList) {
            for (newItem in newErrorList) {
                if (newItem == item) {
                    stillExistErrorList.add(item)
                    break
                }
            }
        }
        return stillExistErrorList
    }

    private fun checkAdultAndInfantError(
        context: Context,
        infantCount: Int,
        adultCount: Int,
        errorList: MutableList<String>
    ) {
        // Example: 2 infants with 1 adult adds the message, while 1 infant with 1 adult passes.
        if (infantCount > adultCount) {
            errorList.add(context.getString(R.string.check_adult_and_infant_error_msg))
        }
    }

    private fun checkAdultAndChildError(
        context: Context,
        adultCount: Int,
        childCount: Int,
        errorList: MutableList<String>
    ) {
        // Infants are not counted: 5 adults plus 5 children is 10, which is over 9 and adds the
        // message, while 9 plus 0 passes.
        if (adultCount + childCount > 9) {
            errorList.add(context.getString(R.string.check_adult_and_child_error_msg))
        }
    }

}
