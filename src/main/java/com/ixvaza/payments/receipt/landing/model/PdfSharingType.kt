package com.ixvaza.payments.receipt.landing.model

/** What the downloaded PDF receipt is for: to open it, or to share it with a printing app. */
enum class PdfSharingType { Download, ShareToPrint }
