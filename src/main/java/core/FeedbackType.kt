/*
 * Three feedback choices: sound, animation, or both together.
 */
package core

internal enum class FeedbackType {
  SOUND_AND_ANIMATION,
  SOUND_ONLY,
  ANIMATION_ONLY,
}
