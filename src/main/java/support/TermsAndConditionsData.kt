package support

import common.TermItem

/** The terms to accept, in the order the screen shows them (TermsAndConditionsViewModel). */
data class TermsAndConditionsData(val termsAndConditionsItems: List<TermItem>)
