/*
 * Pairs an account's documentation state with its voucher text options.
 */
package com.telvavel.ixvaza.model

import o.TextOptions

class AccountInfo(
  val documentationState: AccountDocumentationState,
  val voucherType: TextOptions
)
