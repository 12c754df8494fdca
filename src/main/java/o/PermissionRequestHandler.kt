/*
 * Runs Android runtime permission requests behind a rationale step. When the rationale handler
 * accepts, the pending permissions are recorded under a fresh request code and the subclass is
 * asked to request them. The result call later looks that code up and checks whether every
 * permission was granted. saveState and restoreState carry the next code, the rationale flag, the
 * rationale permissions and the code map through a Bundle.
 */
package o

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

abstract class PermissionRequestHandler : PermissionRequester2 {
    private val context: Context
    /**
     * Codes start at the request code base and grow by one per request, so each pending request gets its own key
     * in requestMap.
     */
    private var nextRequestCode = 10000
    private val listeners =
        ArrayList<PermissionRequester2.Listener>()
    private var rationaleHandler: PermissionRequester2.RationaleHandler? =  null
    /**
     * True from showing a rationale until the user accepts or declines. setRationaleHandler reads
     * it to show the same rationale to a newly set handler.
     */
    private var askingRationale = false
    private var rationalePermissions: List<String>? = null
    /**
     * Maps each issued request code to the pending permissions recorded when it was sent.
     */
    private var requestMap =
        HashMap<Int, List<String>>()
    private var pendingPermissions: List<String>? = null

    protected abstract fun requestPermissions(permissions: List<String>, requestCode: Int): Unit

    fun setRationaleHandler(handler: PermissionRequester2.RationaleHandler?) {
        rationaleHandler = handler
        // A rationale still open when the handler changes is shown again by the new one, but only
        // while both permission lists are held.
        if (askingRationale && handler != null) {
            val rp = rationalePermissions
            val pp = pendingPermissions
            if (rp != null && pp != null)
                requestRationale(rp, pp)
        }
    }

    /**
     * Precondition: a rationale handler must be set, or the !! below throws.
     */
    private fun requestRationale(permissions: List<String>, pending: List<String>) {
        var requestCode: Int
        askingRationale = true
        rationalePermissions = permissions
        pendingPermissions = pending
        rationaleHandler!!.showRationale(permissions, {
            askingRationale = false
            rationalePermissions = null
            pendingPermissions = null
            // The code is read before requesting and advanced afterward, so with base 10000 the
            // first accept uses 10000 and the next uses 10001.
            requestCode = nextRequestCode
            // The map stores the pending list, which can differ from the permissions actually
            // requested.
            requestMap.put(requestCode, pending)
            requestPermissions(permissions, requestCode)
            ++nextRequestCode
        }, {
            askingRationale = false
            rationalePermissions = null
            pendingPermissions = null
            listeners.forEach {  }
        })
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        requestedPermissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Codes not in the map, such as those from other requesters, are ignored.
        val pg = requestMap.get(requestCode)
        if (pg != null) {
            // Copies the listeners so that adding one during the loop does not disturb it.
            val l = ArrayList(listeners)
            // An empty result array counts as not granted, as Android returns when the request is
            // interrupted.
            var allGranted = grantResults.size != 0
            grantResults.forEach {
                if (it != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                }
            }
            if (allGranted) {
                l.forEach {  }
            } else {
                l.forEach {  }
            }
        }
    }

    override fun addListener(listener: PermissionRequester2.Listener) {
        listeners.add(listener)
    }

    fun saveState(outState: Bundle) {
        outState.putInt("REQUEST_CODE", nextRequestCode)
        outState.putBoolean("ASKING_RATIONALE", askingRationale)
        rationalePermissions?.let {
            outState.putSerializable("RATIONALE_PERMISSIONS", ArrayList(it))
        }
        outState.putSerializable("REQUEST_MAP", requestMap)
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreState(state: Bundle) {
        // Missing keys keep the current values, except the rationale flag, which falls back to
        // false.
        nextRequestCode = state.getInt("REQUEST_CODE", nextRequestCode)
        askingRationale = state.getBoolean("ASKING_RATIONALE", false)
        rationalePermissions = state.getSerializable("RATIONALE_PERMISSIONS") as? ArrayList<String>
        requestMap =
            (state.getSerializable("REQUEST_MAP") as? HashMap<Int, List<String>>) ?: requestMap
    }

    /**
     * requestCodeBase replaces the default first code of 10000.
     */
    constructor(context: Context, requestCodeBase: Int) {
        this.context = context
        this.nextRequestCode = requestCodeBase
    }
}
