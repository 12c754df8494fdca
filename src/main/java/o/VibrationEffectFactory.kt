/*
 * Builds a fixed vibration waveform, but only when the reader supplies non-blank text.
 * parseVibration reads and closes the reader, then joins createScale ramp segments with single
 * pause steps into matching timing and amplitude arrays. It hands these arrays to the platform.
 * Devices below Android O get null, and so does any exception raised while the waveform is built.
 */
package o

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import java.io.BufferedReader

class VibrationEffectFactory(private val context: Context) {

    // The text is only checked for content; the waveform itself is fixed.
    fun parseVibration(reader: BufferedReader): VibrationEffect? {
        // use closes the reader even if reading fails, but a read exception is not caught here
        // because the try starts later.
        return reader.use {
            it.readText()
        }.takeUnless {
            it.isBlank()
        }?.let {
            try {
                // Each call splits its duration into equal steps. For example, 158 ms over 25
                // steps gives 6 ms each, so arc1 spans 150 ms.
                val arc1 = createScale(158, 25, 0, 0)
                val arc2 = createScale(52, 25, 255, 50)
                val arc3 = createScale(53, 25, 50, 255)

                val tailStart = createScale(26, 10, 0, 200)
                val tailEnd = createScale(10, 5, 0, 255)
                val explodingStart = createScale(9, 4, 0, 255)

                val arc1End = createScale(82, 25, 230, 75)
                val arc2End = createScale(62, 25, 230, 75)
                val arc3End = createScale(71, 25, 230, 75)

                val invisible = createScale(250, 25, 100, 250)

                // Each bare number appends one step, and the amplitude sum adds a 0 at the same
                // positions. Both arrays therefore stay 201 long, and createWaveform requires
                // equal lengths.
                val timings = arc1.first + arc2.first + arc3.first +
                        40 + tailStart.first + 30 + tailEnd.first + 50 +
                        explodingStart.first + 210 + arc1End.first + 50 +
                        arc2End.first + 120 + arc3End.first + 100 +
                        invisible.first
                val amplitudes = arc1.second + arc2.second + arc3.second +
                        0 + tailStart.second + 0 + tailEnd.second + 0 +
                        explodingStart.second + 0 + arc1End.second + 0 +
                        arc2End.second + 0 + arc3End.second + 0 +
                        invisible.second
                Waveform(timings, amplitudes).let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        VibrationEffect.createWaveform(it.timings, it.amplitudes, it.repeat)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun createScale(
        duration: Long,
        arcLength: Int,
        initialAmplitude: Int,
        targetAmplitude: Int
    ) = LongArray(arcLength).let { durations ->
        IntArray(arcLength).let { amplitudes ->
            val durationDiff = duration / arcLength
            // Integer division drops the remainder of the duration, and the ramp stops short of
            // its target. From 255 to 50 over 25 steps the step is 8.2, so the last amplitude is
            // 58. An arcLength of 0 makes the duration division throw ArithmeticException.
            val amplitudeDiff = (initialAmplitude - targetAmplitude).toFloat() / arcLength
            repeat(arcLength) { i ->
                durations[i] = durationDiff
                amplitudes[i] = (initialAmplitude - (i * amplitudeDiff)).toInt()
            }
            Pair(durations, amplitudes)
        }
    }

    private companion object

}
