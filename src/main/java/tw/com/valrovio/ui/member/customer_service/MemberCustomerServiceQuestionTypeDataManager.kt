package tw.com.valrovio.ui.member.customer_service

import tw.com.valrovio.api.response.member.MemberCustomerServiceQuestionType

/**
 * Keeps the user's chosen question type path as a singly linked chain of QuestionType nodes, one
 * per level, and resolves stored keys back into the full questionTypeList tree for lookups.
 */
class MemberCustomerServiceQuestionTypeDataManager(private val questionTypeList: List<MemberCustomerServiceQuestionType>) {
    /**
     * Root of the chain; its questionType stays null until index 0 is set.
     */
    private val questionTypeData = QuestionTypeData()

    data class QuestionTypeData(
        var questionType: QuestionType? = null
    )

    data class QuestionType(
        var key: String,
        var value: String,
        var hasBusinessLocation: Boolean,
        var hasSalesData: Boolean,
        var subQuestionType: QuestionType?
    )

    data class SelectedQuestionType(
        var level1QuestionType: String,
        var level2QuestionTypeKey: String,
        var level2QuestionTypeValue: String,
        var level3QuestionType: String
    )

    /**
     * Walks the chain by depth and, at the target depth, replaces that node with a new one whose
     * subQuestionType is null, so picking a level drops every deeper pick. If the chain ends
     * before index, null is passed back and nothing is added. With only level 0 set, index 1
     * appends a node, but index 2 leaves the chain unchanged because level 1 is still null.
     */
    private fun updateQuestionTypeAt(
        index: Int,
        newQuestionType: MemberCustomerServiceQuestionType,
        questionType: QuestionType?,
        currentIndex: Int
    ): QuestionType? {
        if (currentIndex == index) {
            return QuestionType(
                newQuestionType.key, newQuestionType.value, newQuestionType.hasBusinessLocation, newQuestionType.hasSalesData, null)
        } else if (questionType != null) {
            questionType.subQuestionType =
                updateQuestionTypeAt(index, newQuestionType, questionType.subQuestionType, currentIndex + 1)
            return questionType
        }
        return null
    }

    fun updateQuestionType(index: Int, newQuestionType: MemberCustomerServiceQuestionType) {
        questionTypeData.questionType = updateQuestionTypeAt(index, newQuestionType, questionTypeData.questionType, 0)
    }

    /**
     * Returns the node at targetIndex depth, or null when the chain is shorter; index 0 returns
     * the root even when it is null.
     */
    private fun getQuestionTypeDataAtIndex(targetIndex: Int, questionType: QuestionType?, currentIndex: Int): QuestionType? {
        if (currentIndex == targetIndex) {
            return questionType
        } else if (questionType?.subQuestionType != null) {
            return getQuestionTypeDataAtIndex(targetIndex, questionType.subQuestionType, currentIndex + 1)
        }
        return null
    }

    /**
     * The stored node keeps only key, value and the two flags, so the key is looked up again to
     * return the full list item.
     */
    fun getSelectedQuestionTypeByIndex(index: Int): MemberCustomerServiceQuestionType? {
        val selectedQuestionType = getQuestionTypeDataAtIndex(index, questionTypeData.questionType, 0)
        val key = selectedQuestionType?.key ?: return null
        return findQuestionTypeInList(questionTypeList, key)
    }

    /**
     * Only three levels are reported, and deeper nodes are ignored. Missing levels become empty
     * strings. Level 1 and level 3 give only a key, while level 2 gives both key and value.
     */
    fun getSelectedQuestionData(): SelectedQuestionType? {
        questionTypeData.questionType?.let {
            return SelectedQuestionType(
                it.key,
                it.subQuestionType?.key ?: "",
                it.subQuestionType?.value ?: "",
                it.subQuestionType?.subQuestionType?.key ?: ""
            )
        }
        return null
    }

    /**
     * True if this node or any node below it in the chain has hasBusinessLocation set; an empty
     * chain gives false.
     */
    private fun checkRequireBusinessLocationSelection(questionType: QuestionType?): Boolean {
        if (questionType == null) return false
        if (questionType.hasBusinessLocation) return true
        return checkRequireBusinessLocationSelection(questionType.subQuestionType)
    }

    fun isAnySelectedQuestionTypeRequireBusinessLocationSelection(): Boolean {
        return checkRequireBusinessLocationSelection(questionTypeData.questionType)
    }

    /**
     * Same walk as the business location check, but it tests hasSalesData.
     */
    private fun checkRequireSalesSelection(questionType: QuestionType?): Boolean {
        if (questionType == null) return false
        if (questionType.hasSalesData) return true
        return checkRequireSalesSelection(questionType.subQuestionType)
    }

    fun isAnySelectedQuestionTypeRequireSalesSelection(): Boolean {
        return checkRequireSalesSelection(questionTypeData.questionType)
    }

    /**
     * Key of the deepest selected node, or an empty string when nothing is selected.
     */
    fun getConsultValue(): String {
        return getLastQuestionType(questionTypeData.questionType)?.key ?: ""
    }

    /**
     * Counts as complete only when the deepest selected key is found in the list and that item's
     * subQuestionTypeList is null. An empty but non-null list still counts as incomplete.
     */
    fun isAllQuestionTypeSelected(): Boolean {
        val lastQuestionType = getLastQuestionType(questionTypeData.questionType)
        val questionTypeByKey = lastQuestionType?.key?.let { key ->
            findQuestionTypeInList(questionTypeList, key)
        }
        if (questionTypeByKey == null) return false
        return questionTypeByKey.subQuestionTypeList == null
    }

    private fun getLastQuestionType(questionType: QuestionType?): QuestionType? {
        if (questionType?.subQuestionType == null) {
            return questionType
        } else {
            return getLastQuestionType(questionType.subQuestionType)
        }
    }

    /**
     * Depth-first search in list order that returns the first item whose key matches at any
     * nesting depth, so a duplicate key resolves to the earliest match.
     */
    private fun findQuestionTypeInList(
        questionTypeList: List<MemberCustomerServiceQuestionType>,
        key: String
    ): MemberCustomerServiceQuestionType? {
        questionTypeList.forEach { questionType ->
            if (questionType.key == key) return questionType
            questionType.subQuestionTypeList?.let {
                findQuestionTypeInList(it, key)?.let {
                    return it
                }
            }
        }
        return null
    }
}
