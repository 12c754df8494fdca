package o

import java.util.Date
import support.Subsidiary

/** A member of the merchant's staff as the staff list shows it (StaffDeserializer builds it). */
class StaffData private constructor(
    val id: Int,
    val idStaffUser: Int,
    val name: String?,
    val userName: String,
    val fullName: String?,
    @JvmField val email: String?,
    val roleId: Int,
    @JvmField val roleName: String?,
    val active: Boolean?,
    val enable: Boolean?,
    @JvmField val lastAccess: Date?,
    val idNumber: String?,
    val privileges: List<String>,
    val subsidiaries: List<Subsidiary>
) {

    /** A staff member whose account is not active yet. */
    @JvmField val pending: Boolean = active == false

    /** The last name: the full name less the first name (name). */
    val lastName: String? get() = fullName?.removePrefix(name ?: "")?.trim()?.ifEmpty { null }

    /** The role names the list tells apart by icon. */
    enum class StaffRole {
        CAJERO, ADMINISTRADOR, SUPERVISOR;

        fun getString(): String = name
    }

    class Builder {
        private var id = 0
        private var idStaffUser = 0
        private var name: String? = null
        private var userName = ""
        private var fullName: String? = null
        private var email: String? = null
        private var roleId = 0
        private var roleName: String? = null
        private var active: Boolean? = null
        private var enable: Boolean? = null
        private var lastAccess: Date? = null
        private var idNumber: String? = null
        private var privileges: List<String> = emptyList()
        private var subsidiaries: List<Subsidiary> = emptyList()

        fun contentDigest(id: Int) = apply { this.id = id }
        fun staffName(name: String) = apply { this.name = name }
        fun storeAlias(userName: String) = apply { this.userName = userName }
        fun merchantId(fullName: String) = apply { this.fullName = fullName }
        fun subsystemVersion(roleId: Int) = apply { this.roleId = roleId }
        fun sN(roleName: String) = apply { this.roleName = roleName }
        fun logoRes(idStaffUser: Int) = apply { this.idStaffUser = idStaffUser }
        fun providerName(email: String) = apply { this.email = email }
        fun trxOrderName(active: Boolean) = apply { this.active = active }
        fun iqBaseConfig(enable: Boolean) = apply { this.enable = enable }
        fun formats(lastAccess: Date) = apply { this.lastAccess = lastAccess }
        fun taskId(idNumber: String) = apply { this.idNumber = idNumber }
        fun configurationList(privileges: List<String>) = apply { this.privileges = privileges }
        fun consultingModel(subsidiaries: List<Subsidiary>) = apply { this.subsidiaries = subsidiaries }

        fun build() = StaffData(
            id, idStaffUser, name, userName, fullName, email, roleId, roleName, active, enable, lastAccess, idNumber,
            privileges, subsidiaries
        )
    }
}
