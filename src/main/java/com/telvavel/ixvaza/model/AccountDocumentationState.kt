package com.telvavel.ixvaza.model

/**
 * The account's documentation state, as SubsidiaryInterface.getMerchantDocumentationState answers it
 * inside AccountInfo. No code reads into it: AccountInfo only carries it on when the voucher type changes.
 */
class AccountDocumentationState
