package o

/**
 * The second dependency of com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService, as
 * TermsAndConditionServiceFactory asks Koin for it. The domain module keys its fifth definition by
 * the same name (PadTypeDn, built by UserSessionFactory): the session's LoginViewModel, which implements it and
 * which the terms feature's repository module hands on under this type. It has no member.
 */
interface dn
