package support

/** The backend's answer to a payment plan confirmation; nothing in the tree reads from it. */
class ConfirmPaymentPlanResponse
