package o

/**
 * The join state that TriggerStreamHolder holds.
 */
class JoinState
