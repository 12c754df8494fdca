/*
 * Reports whether the location step has finished, either with a Location or with an AppError.
 */
package o

import android.location.Location

object LocationOrErrorCheck : (Location?, AppError?) -> Boolean {
    override operator fun invoke(location: Location?, error: AppError?) =
        location != null || error != null
}
