/*
 * Carries a signature image as one string in its base64 property.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.model

class SignatureImage(val base64: String)
