package o

/** Who the staff screen names: the first name the edit form published, none when cleared. */
class StaffIdentity(val firstName: String? = null)
