package com.ixvaza.model

/** The places the home screen's drawer leads to. */
enum class MenuDestination {
    NO_DESTINATION,
    CUSTOM_AMOUNT,
    HISTORY,
    CLIENTS,
    EDIT_CATALOG,
    STAFF,
    HELP,
    HELP_CHAT,
    LIVE_CHAT,
    LOGOUT,
    FEEDBACK,
    USE_TERMS,
    READER_TEST,
    CASHOUT,
    BUY_READER,
    DEPOSITS,
    DEPOSITS_WEBVIEW,
    RECHARGE,
    SERVICE_PAYMENT,
    RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW,
    LENDINGS,
    SUPPLIERS_PAYMENT_WEBVIEW,
    REFERRALS;

    /** The tag of the destination's fragment, the same as its drawer item's tag. */
    val tag: String
        get() = name
}
