package o

/**
 * The staff screens' versions: ReaderSettings.staffVersion picks one, V2 for staff/v2's StaffFragment,
 * V1 for MaterialStaffFragment.
 */
object StaffConfig {
    enum class Version { V1, V2 }
}
