package o

import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.QrTransactionalData

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class QrTransactionalDataTypeToken : TypeToken<QrTransactionalData>()
