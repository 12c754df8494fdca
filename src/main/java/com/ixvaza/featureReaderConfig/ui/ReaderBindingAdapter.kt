/*
 * Three data-binding adapters turn a ReaderModel into a display name, a connection label and an
 * icon on the bound view. A null model skips the whole `when`, and any model without a branch
 * falls to `else`, which does nothing. In both cases the view keeps whatever text or image it was
 * given before.
 */
package com.ixvaza.featureReaderConfig.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixvaza.featureReaderConfig.R
import com.model.ixvaza.model.reader.ReaderModel

/**
 * Each of the six listed models sets its own string resource. An unlisted model leaves the old
 * text, so a view bound earlier to another model keeps that model's name.
 */
@BindingAdapter("readerTypeName")
fun TextView.bindReaderTypeName(readerModel: ReaderModel?) {
    readerModel?.let {
        when (readerModel) {
            ReaderModel.GardazoQposBt -> setText(R.string.gardazo)
            ReaderModel.Bluepad -> setText(R.string.bluepad)
            ReaderModel.Drd50 -> setText(R.string.drd50)
            ReaderModel.GardazoQposMini -> setText(R.string.gardazo_mini_pinpad)
            ReaderModel.GardazoMagicPos -> setText(R.string.gardazo_magic_pos)
            ReaderModel.GardazoQposCute -> setText(R.string.gardazo_qpos_cute)
            else -> {}
        }
    }
}

/**
 * Only the Bluetooth readers and Drd50 get a connection label; GardazoQposCute and any other model
 * keep whatever text the view already has.
 */
@BindingAdapter("readerTypeConnection")
fun TextView.bindReaderTypeConnection(readerModel: ReaderModel?) {
    // The `let` only guards against null, and the `when` inside switches on the same non-null
    // `readerModel`.
    readerModel?.let {
        when (readerModel) {
            ReaderModel.GardazoQposBt,
            ReaderModel.Bluepad,
            ReaderModel.GardazoQposMini,
            ReaderModel.GardazoMagicPos -> setText(R.string.bluetooth)

            ReaderModel.Drd50 -> setText(R.string.audio)
            else -> {}
        }
    }
}

/**
 * Icons follow the same six models as the name adapter. An unlisted model leaves the previous
 * image in place.
 */
@BindingAdapter("readerTypeIcon")
fun ImageView.bindReaderTypeIcon(readerModel: ReaderModel?) {
    readerModel?.let {
        when (readerModel) {
            // GardazoQposMini and GardazoQposCute both use the same qpos_full image.
            ReaderModel.GardazoQposBt -> setImageResource(R.drawable.a_19_gardazo)
            ReaderModel.Bluepad -> setImageResource(R.drawable.select_bluepad)
            ReaderModel.Drd50 -> setImageResource(R.drawable.select_drd_50)
            ReaderModel.GardazoQposMini -> setImageResource(R.drawable.qpos_full)
            ReaderModel.GardazoMagicPos -> setImageResource(R.drawable.select_magicpos)
            ReaderModel.GardazoQposCute -> setImageResource(R.drawable.qpos_full)
            else -> {}
        }
    }
}
