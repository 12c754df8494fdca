package o

import android.content.Context
import com.model.ixvaza.model.MaterialLoginData
import staff.MaterialStaffFragment
import java.io.Serializable

/**
 * The staff list screen's state, kept across recreation in the saved bundle: the login data, the
 * loaded staff, the search text and whether the search view is open. The fragment and context are
 * set again after a restore.
 */
class StaffScreenState(
    @JvmField val serviceHolder: MaterialLoginData,
    @Transient @JvmField var context: Context?,
    @JvmField val staffList: ArrayList<StaffUser>,
    @JvmField var searchText: String?,
    @Transient @JvmField var fragment: MaterialStaffFragment?
) : Serializable {
    constructor(serviceHolder: MaterialLoginData, context: Context?, fragment: MaterialStaffFragment?) :
        this(serviceHolder, context, ArrayList(), null, fragment)

    var searching: Boolean = false
}
