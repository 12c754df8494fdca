package o

/** The sale summary SaleViewModel holds; nothing reads a member of it. */
class SaleSummary
