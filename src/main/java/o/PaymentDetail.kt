package o

/** The payment detail SaleViewModel holds; nothing reads a member of it. */
class PaymentDetail
