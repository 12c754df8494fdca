/*
 * Serializable option row; position, selection and enabled state can change, the rest is fixed at
 * construction.
 */
package o

import java.io.Serializable
import java.util.ArrayList

class OptionItem (
    var position: Int,
    val title: String,
    val subtitle: String,
    var isSelected: Boolean,
    var isEnabled: Boolean,
    val badge: Int?,
    val iconSize: Int,

    val maxEms : Boolean,
    val stores: ArrayList<Store>
) :  Serializable
