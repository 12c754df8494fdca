package com.ixvaza.core.analytics.analytics_public.events

/**
 * The user closed the session.
 */
class LogoutEvent : Event
