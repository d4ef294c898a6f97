package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * One question of the rail add-on's Q&A with its answer, shown collapsed until tapped.
 */
data class QuestionAndAnswerDetail(
    @SerializedName("Question") val question: String?,
    @SerializedName("Answer") val answer: String?
)
