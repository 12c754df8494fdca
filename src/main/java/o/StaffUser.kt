package o

import java.io.Serializable
import java.util.Date

/** A member of the merchant's staff: who it is, how to reach it, and what it may do. */
class StaffUser private constructor(
    @JvmField val id: Int,
    private val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val email: String?,
    @JvmField val role: String?,
    @JvmField val lastAccess: Date?,
    @JvmField val permissions: Set<Permission>
) : Serializable {

    enum class Permission {
        OWN_HISTORY,
        GENERAL_HISTORY,
        REFUNDS,
        EDIT_CATALOG,
        CHECK_OTHER_USERS,
        EDIT_CLIENTS,
        MAKE_ANNULMENTS
    }

    /** The first and last names, as the lists show them. */
    fun getName(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    class Builder {
        /** Filled by the caller before [build]. */
        @JvmField val permissions: MutableSet<Permission> = LinkedHashSet()
        private var id = 0
        private var name: String? = null
        private var lastName: String? = null
        private var email: String? = null
        private var role: String? = null
        private var lastAccess: Date? = null

        fun setId(id: Int) = apply { this.id = id }
        fun setName(name: String?) = apply { this.name = name }
        fun setEmail(email: String?) = apply { this.email = email }
        fun setRole(role: String?) = apply { this.role = role }
        fun setLastAccess(date: Date?) = apply { this.lastAccess = date }

        fun id(id: Int) = setId(id)
        fun name(name: String?) = setName(name)
        fun lastName(lastName: String?) = apply { this.lastName = lastName }
        fun modified(date: Date?) = setLastAccess(date)
        fun staffEmail(email: String?) = setEmail(email)

        fun build() = StaffUser(id, name, lastName, email, role, lastAccess, LinkedHashSet(permissions))
    }

    companion object {
        private const val serialVersionUID = 1L

        /** Builds a staff user with [block] run on a [Builder]. */
        operator fun invoke(block: Builder.() -> Unit): StaffUser = Builder().apply(block).build()
    }
}
