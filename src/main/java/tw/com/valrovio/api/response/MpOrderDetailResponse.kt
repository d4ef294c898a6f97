package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderDetailResponse(
    // top 訊息視窗
    @SerializedName("Title_Note")
    val topMsg: String,
    // top 訊息視窗 有另外標題
    @SerializedName("Title_Remark")
    val subMsg: String?,

    // 訂單號碼
    @SerializedName("Order_No")
    val orderNo: String,
    // 訂單狀態
    @SerializedName("Order_Status")
    val orderStatus: String,
    // 是否顯示聯絡我們按鈕
    @SerializedName("Contact_Mark")
    val isContactUsVisible: Boolean,
    // 訂單標題
    @SerializedName("Order_Remark")
    val orderTitle: String,
    // 訂位代號
    @SerializedName("Pnr_Code")
    val orderCode: String,
    // 出發日期
    @SerializedName("Start_Date")
    val orderDate: String,

    // MARK: 行程資訊
    @SerializedName("Flight_List")
    val flightDetailList: List<MpOrderFlightDetail>,

    // MARK: 票務規則
    @SerializedName("RuleInfo_List")
    val orderRule: List<MpOrderRule>,

    // MARK: 聯絡人資訊
    @SerializedName("Buyer_Detail")
    val ordererInfo: MpOrdererInfo,

    // MARK: 旅客資訊
    @SerializedName("Pax_List")
    val passengerList: List<MpOrderDetailPassenger>,

    // MARK: 價格
    @SerializedName("Price_Detail")
    val priceDetail: MpOrderDetailPriceInfo,

    // MARK: 載具編號
    @SerializedName("Invoice_Idno")
    val receiptID: String,
    // MARK: 抬頭
    @SerializedName("Invoice_Title")
    val receiptTitle: String,
    // MARK: 收件人
    @SerializedName("Receiver_Name")
    val receiptReceiverName: String,
    // MARK: 收件地址
    @SerializedName("Mail_Address_Info")
    val receiptReceiverAddress: String,
    // MARK: 電子發票
    @SerializedName("Invoice_Remark")
    val receiptRemark: String,

    // MARK: ATM 匯款資訊
    @SerializedName("ATM_Mark")
    val atmMark: Boolean,
    @SerializedName("ATM_Bank_No")
    // 銀行
    val atmBankNo: String,
    @SerializedName("ATM_Virtual_Account")
    // ATM 匯款帳號
    val atmAccount: String,
    @SerializedName("ATM_Payable")
    // 應繳金額
    val atmPayable: String,

    // MARK: 付款紀錄
    @SerializedName("Payment_List")
    val orderPaidDetailList: List<MpOrderPaidDetail>,

    // MARK: 業務股長
    @SerializedName("Sales_Detail")
    val customerService: MpOrderCustomerService,

    // MARK: 線上付款
    @SerializedName("AllowPaid_Mark")
    val allowPaidMark: Boolean,

    // MARK: 電子機票按鈕
    @SerializedName("ElectronicTicket_Mark")
    val eTicketMark: Boolean,

    // MARK: 查看行程明細按鈕
    @SerializedName("Schedule_Mark")
    val scheduleMark: Boolean,

    @SerializedName("ElectronicTicket_List")
    val eTicketList: List<MpETicketInfo>,

    // MARK: 價格細節
    @SerializedName("Price_List")
    val orderPriceDetailList: List<MpOrderDetailPriceDetail>,

    // MARK: 托運行李
    @SerializedName("Baggage_List")
    val baggageList: List<MpOrderDetailBaggage>?,

    // MARK: 專案名稱
    @SerializedName("Case_Name")
    val caseName: String?,

    // MARK: 專案說明
    @SerializedName("Case_Memo")
    val caseNote: String?
) : BaseResponse()
