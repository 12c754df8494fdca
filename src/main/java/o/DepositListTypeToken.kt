package o

import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.core.paging.PagedResponse
import support.Deposit

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class DepositListTypeToken : TypeToken<PagedResponse<Deposit>>()
