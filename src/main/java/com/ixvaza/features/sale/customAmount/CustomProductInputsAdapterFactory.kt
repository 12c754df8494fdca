package com.ixvaza.features.sale.customAmount

/**
 * Creates a new CustomProductInputsAdapter on each call.
 */
internal object CustomProductInputsAdapterFactory : () -> CustomProductInputsAdapter {
    /**
     * No instance is cached, so callers never share adapter state.
     */
    override fun invoke(): CustomProductInputsAdapter = CustomProductInputsAdapter()
}
