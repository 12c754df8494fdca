package o

/**
 * Maps a clicked position to its role; does nothing when no onRoleClick is set.
 */
class RolePositionClickListener(private val adapter: RoleAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Reads roles at click time, so a stale index would throw here; NO_POSITION is ignored.
        if (position < 0) return
        adapter.onRoleClick?.also { it(adapter.roles[position]) }
    }
}
