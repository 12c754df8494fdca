package o

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.google.gson.reflect.TypeToken

/**
 * Keeps the TransactionRecord3 argument of a page of account movements (AccountMovementPage, which
 * AccountMovementPageDeserializer builds), otherwise lost to erasure.
 */
class AccountMovementPageTypeToken :
    TypeToken<PagedResponse<TransactionRecord3>>()
