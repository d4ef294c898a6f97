/*
 * Drives a customer-service question form by loading start-up data, business locations, sales
 * staff, order-based member info and per-question support details, then submitting the question.
 * Every network method follows one pattern: show the progress bar, launch in lifecycleScope, call
 * the repository, hand the result to the view, route failures to the view, and dismiss the
 * progress bar in finally. getInitData must succeed first, because it builds
 * questionTypeDataManager and contactList, which the other calls read. Field errors returned by
 * the server build up in errorFieldSet, which controls isAllFieldsValid until getSupportDetail or
 * clearFieldError removes them.
 */
package tw.com.valrovio.ui.member.customer_service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.member.MemberCustomerServiceFieldInfo
import tw.com.valrovio.api.request.member.MemberCustomerServiceOtherInfo
import tw.com.valrovio.api.request.member.MemberCustomerServiceSendQuestionRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceSupportDetailRequest
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocation
import tw.com.valrovio.api.response.member.MemberCustomerServiceContact
import tw.com.valrovio.api.response.member.MemberCustomerServiceInputField
import tw.com.valrovio.api.response.member.MemberCustomerServiceQuestionType
import tw.com.valrovio.api.response.member.MemberCustomerServiceSales
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.member.MemberCustomerServiceRepository

class MemberCustomerServicePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberCustomerServiceContract.View,
) : BasePresenter(), MemberCustomerServiceContract.Presenter {
    /**
     * The repository is bound to NetworkService's customer-service API once, when the presenter is
     * built.
     */
    private val repository = MemberCustomerServiceRepository(NetworkService.memberCustomerServiceApi)

    /**
     * 問題多選器資料管理工具
     */
    private lateinit var questionTypeDataManager: MemberCustomerServiceQuestionTypeDataManager
    /**
     * Set by getInitData and replaced by getSupportDetail; sendQuestion reads it by
     * contactMethodIndex, so that index must refer to whichever list was stored last.
     */
    private lateinit var contactList: List<MemberCustomerServiceContact>

    /**
     * 業務地域
     */
    private var selectedBusinessLocation: MemberCustomerServiceBusinessLocation? = null

    /**
     * 業務
     */
    private var selectedSales: MemberCustomerServiceSales? = null

    /**
     * 訂單專屬聯絡資訊組件
     */
    private var orderSpecificContactInfoList: List<MemberCustomerServiceInputField>? = null

    /**
     * 指定訂單查詢所得的聯絡資訊欄位
     */
    private var cachedMemberInfoList: List<MemberCustomerServiceInputField>? = null

    /**
     * Field keys reported as errors by getMemberInfo and sendQuestion; being a set, a key reported
     * twice is held once, and any entry makes isAllFieldsValid return false.
     */
    private val errorFieldSet = mutableSetOf<String>()

    override fun getInitData(consultSource: String?) {
        view.showProgressBar()
        // Reset before the request so getCachedMemberInfoList cannot return an earlier order
        // lookup while new data loads.
        cachedMemberInfoList = null
        lifecycleScope.launch {
            try {
                val response = repository.getInitial(consultSource.orEmpty())
                with(response.initData.questionTypeData) {
                    // initData runs on the question-type data before its questionTypeList goes to
                    // a new manager, which replaces any previous manager and the selections it
                    // held.
                    initData()
                    questionTypeDataManager = MemberCustomerServiceQuestionTypeDataManager(questionTypeList)
                }
                contactList = response.initData.contactList
                // The view is bound only after the manager and contactList are assigned, so view
                // callbacks made from here can already use them.
                view.onBindInitData(response.initData)
            } catch (error: Exception) {
                // Only ValroVioException messages go straight to the view. Every other failure
                // goes through handleException.
                when (error) {
                    is ValroVioException -> {
                        view.onApiFail(error.message.orEmpty())
                    }

                    else -> {
                        handleException(view, error)
                    }
                }
            } finally {
                // Runs on success and on every caught failure, so the progress bar shown above is
                // always closed.
                view.dismissProgressBar()
            }
        }
    }

    override fun getBusinessLocation(tourParam: String?) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                // The consult value comes from the current question-type selection; a null
                // tourParam is sent as an empty string.
                val response = repository.getBusinessLocation(questionTypeDataManager.getConsultValue(), tourParam.orEmpty())
                view.onBindBusinessLocationData(response)
            } catch (error: Exception) {
                handleException(view, error)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

    override fun getSales() {
        // Returns without a request or progress bar when no location was stored or it has no
        // groupCode, so storeSelectedBusinessLocation must be called first.
        val businessLocation = selectedBusinessLocation ?: return
        val groupCode = businessLocation.groupCode ?: return
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getSales(questionTypeDataManager.getConsultValue(), groupCode)
                view.onBindSalesData(response)
            } catch (error: Exception) {
                handleException(view, error)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

    override fun getMemberInfo(orderNo: String) {
        view.showProgressBar()
        // Cleared first so a failed lookup leaves no stale member fields behind.
        cachedMemberInfoList = null
        lifecycleScope.launch {
            try {
                val response = repository.getMemberInfo(orderNo)
                // New error keys are added to the existing ones without clearing, so errors from
                // an earlier call remain until removed.
                response.fieldErrorList?.forEach { error ->
                    errorFieldSet.add(error.fieldKey)
                }
                // The fields are cached only if the server reported no field errors and the list
                // is non-empty; two fields with no errors are cached, while any error or an empty
                // list stores null.
                cachedMemberInfoList = if (response.fieldErrorList.isNullOrEmpty()) {
                    response.contactInfoFieldList.takeIf { list -> !list.isNullOrEmpty() }
                } else {
                    null
                }
                // The view receives the whole response even when nothing was cached.
                view.onBindMemberInfo(response)
            } catch (error: Exception) {
                handleException(view, error)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

    override fun getSupportDetail() {
        view.showProgressBar()
        cachedMemberInfoList = null

        // The request is built from the levels currently selected in the manager; with no
        // selection, no request is launched.
        questionTypeDataManager.getSelectedQuestionData()?.run {
            MemberCustomerServiceSupportDetailRequest(
                level1QuestionType = level1QuestionType,
                level2QuestionType = level2QuestionTypeKey,
                level3QuestionType = level3QuestionType,
            )
        }?.also {
            // Clears error keys left from the previous field set so they cannot block
            // isAllFieldsValid for the new form.
            errorFieldSet.clear()
            lifecycleScope.launch {
                try {
                    val response = repository.getSupportDetail(it)
                    // An empty url means the response carries form fields; otherwise only the url
                    // is passed on, and the order contact fields and contactList keep their
                    // earlier values.
                    if (response.url.isEmpty()) {
                        // 判斷當前欄位是否含訂單資訊欄位
                        val isContainsOrderField = response.questionFieldList.any { field ->
                            field.isOrderField
                        }
                        // Order-specific contact fields are kept only when at least one question
                        // field is an order field.
                        orderSpecificContactInfoList = if (isContainsOrderField) {
                            response.contactInfoFieldList
                        } else {
                            null
                        }
                        // Replacing the list here keeps contactMethodIndex in sendQuestion aligned
                        // with the contact options bound by onBindSupportDetail.
                        contactList = response.contactList

                        view.onBindSupportDetail(response)
                    } else {
                        view.onBindUrl(response.url)
                    }
                } catch (error: Exception) {
                    handleException(view, error)
                } finally {
                    view.dismissProgressBar()
                }
            }
        }
    }

    override fun sendQuestion(
        memberInfoList: List<MemberCustomerServiceFieldInfo>,
        additionalInfoList: List<MemberCustomerServiceFieldInfo>,
        contactMethodIndex: Int,
        questionContent: String,
        consultSource: String,
        productNo: String,
    ) {
        view.showProgressBar()
        questionTypeDataManager.getSelectedQuestionData()?.run {
            MemberCustomerServiceSendQuestionRequest(
                level1QuestionType = level1QuestionType,
                level2QuestionTypeKey = level2QuestionTypeKey,
                level2QuestionTypeValue = level2QuestionTypeValue,
                level3QuestionType = level3QuestionType,
                groupCode = selectedBusinessLocation?.groupCode.orEmpty(),
                salesKey = selectedSales?.salesUser.orEmpty(),
                contactValue = contactList[contactMethodIndex].key,
                questionContent = questionContent,
                memberInfoList = memberInfoList,
                additionalInfoList = additionalInfoList,
                otherInfo = MemberCustomerServiceOtherInfo(
                    consultSource = consultSource, productNo = productNo
                ),
            )
        }?.also {
            lifecycleScope.launch {
                try {
                    val response = repository.sendQuestion(it)
                    // Error keys are added as in getMemberInfo, and the view gets the response
                    // whether or not errors came back.
                    response.fieldErrorList?.forEach { error ->
                        errorFieldSet.add(error.fieldKey)
                    }
                    view.onBindSendQuestionResult(response)
                } catch (error: Exception) {
                    handleException(view, error)
                } finally {
                    view.dismissProgressBar()
                }
            }
        } ?: view.dismissProgressBar()
    }

    override fun updateQuestionType(index: Int, selected: MemberCustomerServiceQuestionType) {
        // Later requests read this updated selection through the manager.
        questionTypeDataManager.updateQuestionType(index, selected)
    }

    override fun storeSelectedSales(sales: MemberCustomerServiceSales?) {
        selectedSales = sales
    }

    override fun getSelectedSales(): MemberCustomerServiceSales? {
        return selectedSales
    }

    override fun storeSelectedBusinessLocation(businessLocation: MemberCustomerServiceBusinessLocation?) {
        selectedBusinessLocation = businessLocation
    }

    override fun getSelectedBusinessLocation(): MemberCustomerServiceBusinessLocation? {
        return selectedBusinessLocation
    }

    override fun getOrderSpecificContactInfoList(): List<MemberCustomerServiceInputField>? {
        return orderSpecificContactInfoList
    }

    override fun getCachedMemberInfoList(): List<MemberCustomerServiceInputField>? {
        return cachedMemberInfoList
    }

    override fun clearCachedMemberInfoList() {
        cachedMemberInfoList = null
    }

    override fun clearFieldError(fieldKey: String) {
        // Removing a key that is not present changes nothing.
        errorFieldSet.remove(fieldKey)
    }

    override fun isAllFieldsValid(): Boolean {
        return errorFieldSet.isEmpty()
    }

    override fun getSelectedQuestionTypeByIndex(index: Int): MemberCustomerServiceQuestionType? {
        return questionTypeDataManager.getSelectedQuestionTypeByIndex(index)
    }

    override fun isAllOptionSelected(): Boolean {
        // Returns false until getInitData has built the manager, so it is safe to call before that
        // load ends.
        return if (::questionTypeDataManager.isInitialized) {
            with(questionTypeDataManager) {
                // For example, with every level selected and a selected type that needs a sales
                // person, this returns false until storeSelectedSales stores a non-null value.
                isAllQuestionTypeSelected() &&
                        !(isAnySelectedQuestionTypeRequireBusinessLocationSelection() && selectedBusinessLocation == null) &&
                        !(isAnySelectedQuestionTypeRequireSalesSelection() && selectedSales == null)
            }
        } else {
            false
        }
    }
}
