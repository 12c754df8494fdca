package o

enum class FeatureState {
    ENABLED, BLOCKED
}
