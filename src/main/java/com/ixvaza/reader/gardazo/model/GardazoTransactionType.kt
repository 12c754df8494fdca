package com.ixvaza.reader.gardazo.model

/** Transaction type handed to the reader together with the amount. */
enum class GardazoTransactionType {
    Goods,
    Services,
    Cash,
    Cashback,
    Inquiry,
    Transfer,
    Admin,
    CashDeposit,
    Payment,
    PublicBankOfChinaLOG,
    Sale,
    Preuth,
    UpdatePin,
    Refund,
    ECQ_DesignatedLoad,
    ECQ_UndesignatedLoad,
    ECQ_CashLoad,
    ECQ_CashLoadVoid,
    ECQ_InquireLog,
}
