package o

/** What the e-invoicing account screen's terminated and not-after events carry: the event itself. */
class BillingEvent
