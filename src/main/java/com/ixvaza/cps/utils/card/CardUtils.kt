/*
 * Groups card service-code characters into PIN, online-authorization and EMV sets, and every
 * access builds a new mutable list.
 */
package com.ixvaza.cps.utils.card

class CardUtils {
    companion object CARD {
        object ServiceCode {
            val PINServiceCodes get() = arrayListOf('0', '3', '5', '6', '7')
            val OnlineAuthorizationServiceCodes get() = arrayListOf('2', '4')
            val EMVServiceCodes get() = arrayListOf('2', '6')
        }
    }
}
