/*
 * Builds one analytics entry per distinct cart item, using its code, price and mapped quantity.
 */
package utils

import com.ixvaza.core.analytics.analytics_public.events.SuccessfulSaleEvent
import com.model.ixvaza.model.MaterialSaleCart

/**
 * Extension to convert MaterialSaleCart to analytics data
 */
fun MaterialSaleCart.toAnalyticsItemList(): List<SuccessfulSaleEvent.CartItemAnalytics> {
    return items.keys.map { entry ->
        SuccessfulSaleEvent.CartItemAnalytics(
            name = entry.code ?: "",
            amount = entry.price,
            quantity = items[entry] ?: 1
        )
    }
}
