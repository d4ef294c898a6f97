/*
 * Gson maps a question-and-answer group to a title and its QuestionAndAnswerDetail list.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so a reply without these keys gives nulls.
 */
data class QuestionAndAnswer(

    @SerializedName("QuestionAndAnswer_Title") val questionAndAnswerTitle: String?,

    @SerializedName("QuestionAndAnswerDetail_List") val questionAndAnswerDetailList: List<QuestionAndAnswerDetail>?
)
