/*
 * Describes one selectable reader by display name, drawable resource and id string, plus a private
 * ReaderModel that alone decides equality; being Serializable, it can be written with standard
 * Java serialization.
 */
package com.ixvaza.payments.device.selector.model

import androidx.annotation.DrawableRes
import com.model.ixvaza.model.reader.ReaderModel
import java.io.Serializable

class AvailableReader(
        val name: String,
        @DrawableRes val assetRes: Int,
        val id: String,
        private val readerModel: ReaderModel
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as AvailableReader

        // This is an identity check, so two readers are equal only when they hold the very same
        // ReaderModel instance, whatever their names, assets or ids.
        return readerModel === that.readerModel
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + assetRes
        result = 31 * result + readerModel.hashCode()
        return result
    }
}
