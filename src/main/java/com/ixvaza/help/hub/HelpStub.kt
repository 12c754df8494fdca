/*
 * Implements HelpNavigation by returning a new ActivityIntentBuilder on each call.
 */
package com.ixvaza.help.hub

import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

class HelpStub: HelpNavigation{
    override fun getHelpIntent(): IntentBuilder =  ActivityIntentBuilder()
}
