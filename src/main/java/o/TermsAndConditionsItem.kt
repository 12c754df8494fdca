package o

/**
 * An item of o.TermsAndConditionsInformation, read by Gson's reflection (TermsAndConditionsInformationDeserializer);
 * no caller reads a member of it, so it declares none.
 */
class TermsAndConditionsItem
