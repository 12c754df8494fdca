/*
 * Holds helpers for fragment shared-element transitions plus small map and view utilities. One
 * helper exists only on API 21 and newer. The other is created by reflection and stays null if
 * loading fails. isSupported is true when either helper is present. prepareSharedElements takes
 * the enter-transition callback from the incoming fragment on pop and from the outgoing fragment
 * otherwise.
 */
package o

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment

internal object NavigationRailItemView {
    @JvmField
    val lollipopHelper: TransitionHelper? = if (Build.VERSION.SDK_INT >= 21) LollipopTransitionHelper() else null

    @JvmField
    val reflectHelper: TransitionHelper? = loadReflectHelper()

    @JvmStatic
    val isSupported: Boolean get() = lollipopHelper != null || reflectHelper != null

    private fun loadReflectHelper() : TransitionHelper? {
        try {
            val helperClass = Class.forName("o.getDatabasePath")
            return helperClass.getDeclaredConstructor().newInstance() as TransitionHelper?
        } catch (e: Exception) {
            // The reflective helper is optional; any failure leaves it unset.
        }
        return null
    }

    @JvmStatic
    fun IndexedMap<String, String>.firstKeyWithValue(value: String) : String? {
        // Returns the first key, in iteration order, whose value equals the argument, or null when
        // none match.
        return filter { it.value == value }.map { it.key }.firstOrNull()
    }

    @JvmStatic
    fun IndexedMap<String, String>.retainKeysIn(other: IndexedMap<String, View>) {
        // Walks from the end so that removeAt never shifts entries still to be checked. Only
        // entries whose value is a key of other survive.
        for (i in size - 1 downTo 0) {
            if (!other.containsKey(valueAt(i))) {
                removeAt(i)
            }
        }
    }

    @JvmStatic
    fun prepareSharedElements(
            fragmentOut: Fragment,
            fragmentIn: Fragment,
            isPop: Boolean,
            namesMap: IndexedMap<String, View>
    ) {
        val callback = if (isPop) fragmentIn.enterTransitionCallback else fragmentOut.enterTransitionCallback
        if (callback != null) {
            // The view and name lists are built but not passed on.
            val sharedElementViews = namesMap.map { it.value }
            val sharedElementNames = namesMap.map { it.key }
        }
    }

    @JvmStatic
    fun setVisibility(views: List<View>, visibility: Int) {
        views.forEach { it.visibility = visibility }
    }
}
