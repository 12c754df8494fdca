/*
 * Builds IntentBuilder instances for reader selection, with an optional "none" choice, and for
 * flexible or immediate updates of a ReaderModel. It also reads the chosen reader back from a
 * result Intent, possibly as null.
 */
package com.ixvaza.featureReaderConfigPublic

import android.content.Intent

import com.model.ixvaza.model.reader.ReaderModel

import o.IntentBuilder

interface ReaderConfigurationNavigation {

    fun resultSelectedReader(data: Intent): ReaderModel?

    fun getReaderSelectionIntent(
        showNoneReaderOption: Boolean
    ): IntentBuilder

    fun getReaderFlexibleUpdateIntent(
        model: ReaderModel
    ): IntentBuilder

    fun getReaderImmediateUpdateIntent(
        model: ReaderModel
    ): IntentBuilder

}
