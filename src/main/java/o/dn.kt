package o

/**
 * The second dependency of com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService, as
 * TermsAndConditionServiceFactory asks Koin for it. The tree names it only there: no member, no registration.
 */
interface dn
