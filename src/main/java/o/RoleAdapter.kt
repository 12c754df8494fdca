/*
 * RecyclerView adapter that lists KeySettings and marks the item equal to selectedRole as checked.
 * A click goes from the holder's notifyClick to RolePositionClickListener with the adapter
 * position, then to onRoleClick with the role at that position. The adapter never updates
 * selectedRole or calls notify methods itself, so whoever changes roles or selectedRole must
 * refresh the list.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.databinding.RoleItemViewBinding

class RoleAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var onRoleClick: ((KeySettings) -> Unit)? = null
    var roles: List<KeySettings> = arrayListOf()
    /**
     * Evaluated once at construction while roles is still empty, so this always starts as null.
     */
    var selectedRole: KeySettings? = if (roles.isNotEmpty()) roles.first() else null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val roleViewHolder = holder as RoleViewHolder
        val role = roles[position]
        val selected = selectedRole

        roleViewHolder.binding.role = role
        // Uses equals, so a role counts as checked when it equals the selected one, even if it is
        // a different instance.
        roleViewHolder.binding.checked = (role == selected)

        roleViewHolder.binding.itemView.setOnClickListener { RoleViewHolder.notifyClick(roleViewHolder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RoleItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(
            binding,
            RolePositionClickListener(this)
        )
    }

    override fun getItemCount(): Int = roles.size

    class RoleViewHolder(
        val binding: RoleItemViewBinding,
        private val onPositionClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic fun notifyClick(roleViewHolder: RoleViewHolder) {
                roleViewHolder.onPositionClick(roleViewHolder.adapterPosition)
            }
        }
    }
}
