/*
 * Supplies the AvailableReader entry for each supported reader family and a drawable for a given
 * ReaderModel, which may be null; @Keep keeps the interface from being stripped or renamed by code
 * shrinking.
 */
package com.ixvaza.payments.device.selector.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.model.ixvaza.model.reader.ReaderModel

@Keep
interface AvailableReaderProvider {

    fun getGardazoAvailableReader(): AvailableReader

    fun getGardazoPinpadAvailableReader(): AvailableReader

    fun getAudioAvailableReader(): AvailableReader

    fun getGardazoMagicPosAvailableReader() : AvailableReader

    fun getDrawableForReader(readerModel: ReaderModel): Drawable?
}
