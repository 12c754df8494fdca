/*
 * Mutable enable flag, frequency and url, printed under the label BitmapHunter1.
 */
package o

data class FrequencySetting(
    var enable: Boolean,
    var frequency: String,
    var url: String
) {
    override fun toString(): String = "BitmapHunter1(enable=$enable, frequency=$frequency, url=$url)"
}
