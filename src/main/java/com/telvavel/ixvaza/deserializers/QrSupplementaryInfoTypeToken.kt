/*
 * Captures QrSupplementaryInfo as a Gson TypeToken so its full reflected type can be read.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.reflect.TypeToken
import o.QrSupplementaryInfo

class QrSupplementaryInfoTypeToken : TypeToken<QrSupplementaryInfo>()
