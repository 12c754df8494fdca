/*
 * Declares event names as read-only String properties, so each implementing class supplies its own
 * values and callers read a name through an instance rather than a constant.
 */
package com.ixvaza.platformservices.analytics

interface Event {
    val ADD_PAYMENT_INFO: String

    val ADD_SHIPPING_INFO: String

    val ADD_TO_CART: String

    val ADD_TO_WISHLIST: String

    val AD_IMPRESSION: String

    val APP_OPEN: String

    val BEGIN_CHECKOUT: String

    val CAMPAIGN_DETAILS: String

    val CHECKOUT_PROGRESS: String

    val EARN_VIRTUAL_CURRENCY: String

    /**
     * ECOMMERCE_PURCHASE and PURCHASE are separate properties, and nothing here requires them to
     * hold different strings.
     */
    val ECOMMERCE_PURCHASE: String

    val GENERATE_LEAD: String

    val JOIN_GROUP: String

    val LEVEL_END: String

    val LEVEL_START: String

    val LEVEL_UP: String

    val LOGIN: String

    val POST_SCORE: String

    val PRESENT_OFFER: String

    val PURCHASE: String

    /**
     * PURCHASE_REFUND and REFUND are likewise distinct members whose values depend solely on the
     * implementation.
     */
    val PURCHASE_REFUND: String

    val REFUND: String

    val REMOVE_FROM_CART: String

    val SCREEN_VIEW: String

    val SEARCH: String

    val SELECT_CONTENT: String

    val SELECT_ITEM: String

    val SELECT_PROMOTION: String

    val SET_CHECKOUT_OPTION: String

    val SHARE: String

    val SIGN_UP: String

    val SPEND_VIRTUAL_CURRENCY: String

    val TUTORIAL_BEGIN: String

    val TUTORIAL_COMPLETE: String

    val UNLOCK_ACHIEVEMENT: String

    val VIEW_CART: String

    val VIEW_ITEM: String

    val VIEW_ITEM_LIST: String

    val VIEW_PROMOTION: String

    val VIEW_SEARCH_RESULTS: String
}
