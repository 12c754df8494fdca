package support

import o.ReaderState

/** The card kind chosen on the payment-option choice (debit or credit). */
class SelectedCardOption(val kind: ReaderState.Card)
