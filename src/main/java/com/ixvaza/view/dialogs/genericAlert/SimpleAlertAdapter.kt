/*
 * Shows a list of pairs, each an optional image resource and optional HTML text, in a
 * RecyclerView, with every row inflated from simple_alert_view. A row with no text hides its text
 * view. A row with no image hides the image and centres the text. When the holder is created it
 * records the text view's gravity from the layout, so that rows with an image can restore it after
 * a recycled row without an image has centred it.
 */
package com.ixvaza.view.dialogs.genericAlert

import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.view.dialogs.R
import o.SerializablePair

/**
 * Items are read only by position and size. The first value is passed to setImageResource and the
 * second is parsed as HTML.
 */
class SimpleAlertAdapter(private val items: List<SerializablePair<Int?, String?>>) :
    RecyclerView.Adapter<SimpleAlertAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.simple_alert_view,
                parent,
                false
            )
        )

    /**
     * Views are recycled, so visibility, text, image and gravity are set here for every item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // When the text is null, the text view is cleared and hidden.
        if (item.second != null) {
            holder.textView.visibility = View.VISIBLE
            // Copied into a local so that the null check in the when below is made against one
            // stable value.
            val second = item.second
            // Html.fromHtml(String, Int) exists only from API 24 on
            holder.textView.text = when {
                second == null -> null
                Build.VERSION.SDK_INT >= 24 -> Html.fromHtml(second, 0)
                else -> Html.fromHtml(second)
            }
        } else {
            holder.textView.text = null
            holder.textView.visibility = View.GONE
        }
        // For example, an image-only item shows the image and hides the text view, while a
        // text-only item hides the image and centres its text.
        if (item.first != null)  { holder.image.visibility = View.VISIBLE
                                                 holder.image.setImageResource(item.first!!)
                                                 // Restores the layout's gravity, because an earlier
                                                 // binding of this holder without an image may have
                                                 // set it to CENTER.
                                                 holder.textView.gravity = holder.layoutGravity
        } else  { holder.textView.gravity = Gravity.CENTER
                  // Clearing the drawable stops a recycled row from keeping the previous item's
                  // image.
                  holder.image.setImageDrawable(null)
                  holder.image.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.textView)
        /**
         * Read once at creation, before any binding changes the gravity, so it holds the value
         * from the layout.
         */
        val layoutGravity: Int = textView.gravity
        var image: ImageView = itemView.findViewById(R.id.imageView)
        var container: ConstraintLayout? = null

    }
}
