package com.ixvaza.core.analytics.analytics_public.events

/**
 * The user left the success screen without sending a receipt.
 */
class ReceiptSkippedEvent : Event
