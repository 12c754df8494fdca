/*
 * Passes every setting except the callback on to BaseExtraDataSerializer. Through @JvmOverloads,
 * Java callers may leave out the two trailing QR options, which then default to null.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import support.ExtraDataCallback

class ExtraDataSerializer @JvmOverloads constructor(isEnabled: Boolean?, stringKey: String?, bytesKey: Boolean?, nameOnReceipt: String?, subtitleOnReceipt: String?, private val callback: ExtraDataCallback?,
                          qrOptionClass: String? = null, qrOptionName: String? = null
) : BaseExtraDataSerializer(isEnabled,stringKey,bytesKey,nameOnReceipt,subtitleOnReceipt,qrOptionClass,qrOptionName)
