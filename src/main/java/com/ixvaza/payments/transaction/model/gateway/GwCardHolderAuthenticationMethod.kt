package com.ixvaza.payments.transaction.model.gateway

/** How the cardholder was verified. */
enum class GwCardHolderAuthenticationMethod {
    NotAuthenticated,
    Pin,
    OfflinePin,
    ElectronicSignatureAnalysis,
    ManualSignature,
    ManualOther,
    Unknown,
    SystematicOther,
    ETicketEnvAmex,
}
