package o

import java.io.Serializable

/** The biometric settings of the app configuration; the configuration holds it whole. */
class BiometricConfiguration : Serializable
