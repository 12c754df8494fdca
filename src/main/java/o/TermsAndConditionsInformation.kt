package o

/** The list of terms items that TermsAndConditionsInformationDeserializer reads; no caller reads it further. */
class TermsAndConditionsInformation(val items: List<TermsAndConditionsItem>)
