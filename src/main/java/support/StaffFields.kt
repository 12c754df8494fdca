package support

import o.KeySettings

/**
 * The staff form: what the create/edit screen binds and what the staff serializers send.
 * email is sent only on creation (the screen locks it when editing); optionChecked is the
 * "enabled" switch shown only when editing.
 */
data class StaffFields(
    @JvmField var names: String? = null,
    @JvmField var lastNames: String? = null,
    @JvmField var email: String? = null,
    @JvmField var idNumber: String? = null,
    @JvmField var optionChecked: Boolean = true,
    @JvmField var role: KeySettings? = null,
    @JvmField var subsidiaries: List<@JvmSuppressWildcards Subsidiary>? = null
)
