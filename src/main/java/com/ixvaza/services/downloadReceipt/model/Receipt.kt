package com.ixvaza.services.downloadReceipt.model

/** A receipt to share, as the server sends it: the image in base 64. */
data class Receipt(val base64Image: String)
