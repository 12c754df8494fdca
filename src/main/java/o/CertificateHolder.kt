package o

/** Keeps the certificate provider that the sale screen handed to its presenter. */
class CertificateHolder {
    var certificateProvider: CertificateProvider? = null
}
