/*
 * Contract for getting the IntentBuilder used to open help.
 */
package com.ixvaza.help.hub

import o.IntentBuilder

interface HelpNavigation {
    fun getHelpIntent(): IntentBuilder
}
