package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.RoleItemViewBinding

/** The role picker's rows: one role each, the selected one checked. */
class RolesAdapter : RecyclerView.Adapter<RolesAdapter.RoleViewHolder>() {

    var roles: List<KeySettings> = emptyList()
    var selected: KeySettings? = null
    var onRoleSelected: ((KeySettings) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RoleViewHolder(RoleItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val role = roles[position]
        holder.binding.setRole(role)
        holder.binding.setChecked(role == selected)
        holder.binding.root.setOnClickListener { onRoleSelected?.invoke(role) }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = roles.size

    class RoleViewHolder(val binding: RoleItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
