package o

/**
 * A vibration waveform: each timing (ms) with its amplitude (0–255), as VibrationEffect.createWaveform
 * takes them; repeat is the index to loop from, and -1 plays it once.
 */
class Waveform(val timings: LongArray, val amplitudes: IntArray, val repeat: Int = -1)
