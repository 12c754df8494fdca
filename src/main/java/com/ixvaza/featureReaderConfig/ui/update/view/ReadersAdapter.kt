/*
 * Shows a list of Device entries in a RecyclerView. setList replaces the backing list and redraws
 * every row. Each row is bound by mapping its device through DeviceMapper and picking an icon by
 * device type. Taps report the device at the tapped position through itemClickListener.
 */
package com.ixvaza.featureReaderConfig.ui.update.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderLookupItemBinding
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.viewutils.lists.SimpleViewHolder

import o.DeviceMapper

internal class ReadersAdapter : RecyclerView.Adapter<SimpleViewHolder<ReaderLookupItemBinding>>() {

    /**
     * Owned by the adapter; setList copies entries in, so later edits to the caller's list show
     * only after another setList call.
     */
    private val devices: ArrayList<Device> = ArrayList()

    /**
     * While null, taps do nothing; it is read at click time, so it can be set after rows are
     * bound.
     */
    var itemClickListener: ((Device) -> Unit)? = null

    fun setList(list: List<Device>) {
        devices.clear()
        devices += list
        // Without item diffing, the whole list is redrawn on each replacement.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<ReaderLookupItemBinding> {
        val binding = ReaderLookupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The position given by the holder is looked up in the current list only when the click
        // happens.
        return SimpleViewHolder(binding) { position ->
            itemClickListener?.invoke(devices[position])
        }
    }

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: SimpleViewHolder<ReaderLookupItemBinding>, position: Int) {
        val device = devices[position]
        holder.viewBinding.device = with(DeviceMapper) { device.map() }

        // Qpos and MagicPos get their own drawables; any other type falls back to the mini reader
        // icon.
        val iconRes = when (device.type) {
            DeviceType.Qpos -> R.drawable.icn_gardazo
            DeviceType.MagicPos -> R.drawable.magicpos_26
            else -> R.drawable.icn_reader_qpos_mini
        }

        holder.viewBinding.icon.setImageResource(iconRes)
    }

}
