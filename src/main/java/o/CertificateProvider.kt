package o

/** What the sale screen hands to its presenter as the source of the payment certificates. */
interface CertificateProvider
