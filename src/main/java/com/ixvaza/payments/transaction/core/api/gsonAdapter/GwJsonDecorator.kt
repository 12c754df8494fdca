package com.ixvaza.payments.transaction.core.api.gsonAdapter

/**
 * Optional plug-in that replaces a gateway JSON adapter: it is registered in Koin, says which class
 * (by qualified name) it decorates and is handed the plain adapter it wraps. With none registered the
 * plain adapters are used.
 */
interface GwJsonDecorator {
    fun checkType(type: String?): Boolean
    fun init(adapter: Any)
}
