package common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The staff detail's list of the member's privileges, one text row each. */
class StaffPermissionsAdapter : RecyclerView.Adapter<StaffPermissionsAdapter.PermissionViewHolder>() {

    var permissions: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PermissionViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.text.text = permissions[position]
    }

    override fun getItemCount(): Int = permissions.size

    class PermissionViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
