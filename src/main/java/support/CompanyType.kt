package support

/**
 * The companies screen's two lists (SERVICES, RECHARGES) that its binding compares with. The kind of a company
 * (OTHER, TRANSPORT_CARD, CARDLESS_PAYMENT) is o.EntryAction.
 */
enum class CompanyType { SERVICES, RECHARGES }
