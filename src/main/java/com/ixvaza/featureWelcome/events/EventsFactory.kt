/*
 * Creates a new SignUpEvent on every call and keeps no state between calls.
 */
package com.ixvaza.featureWelcome.events

import com.ixvaza.core.analytics.analytics_public.events.SignUpEvent

class EventsFactory {

    fun createSignUpEvent(): SignUpEvent =
        SignUpEvent()
}
