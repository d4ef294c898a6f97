/*
 * Holds the customer-service question-type tree parsed by Gson and turns it into one nested
 * MemberCustomerServiceQuestionType list. Gson fills level1QuestionType, and initData must then
 * run before questionTypeList is read.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceQuestionTypeData(
        @SerializedName("First_Question_List")
        val level1QuestionType: List<MemberCustomerServiceLevel1QuestionType>
) {
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if it is read before
     * initData has assigned it.
     */
    lateinit var questionTypeList: List<MemberCustomerServiceQuestionType>
    fun initData() {
        // Calling this again rebuilds the list from level1QuestionType and replaces the earlier
        // result.
        questionTypeList = convertToUnifiedModel(this.level1QuestionType)
    }

    // Flattens the three question levels into one nested model; empty child lists become null.
    private fun convertToUnifiedModel(level1List: List<MemberCustomerServiceLevel1QuestionType>)
            : List<MemberCustomerServiceQuestionType> {
        // Level-one entries pass their key as both key and value and get false for both flags.
        // Level-three entries always get null children, so the tree is at most three levels deep.
        return level1List.map { level1 ->
            MemberCustomerServiceQuestionType(
                    level1.key,
                    level1.key,
                    false,
                    false,
                    level1.level2QuestionType?.takeIf { it.isNotEmpty() }?.map { level2 ->
                        MemberCustomerServiceQuestionType(
                                level2.key,
                                level2.value,
                                level2.hasBusinessLocation,
                                level2.hasSalesData,
                                level2.level3QuestionType?.takeIf { it.isNotEmpty() }?.map { level3 ->
                                    MemberCustomerServiceQuestionType(
                                            level3.key,
                                            level3.value,
                                            false,
                                            false,
                                            null
                                    )
                                }
                        )
                    }
            )
        }
    }
}
