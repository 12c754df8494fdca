package common

/**
 * One term of the terms and conditions screen: the page the screen shows ([url]), whether it must be accepted
 * ([isMandatory], TermsAndConditionsViewModel), and the code a login term is sent back by (support.LoginTerm).
 */
data class TermItem(
    val code: String,
    val url: String,
    val isMandatory: Boolean
)
