package o

/**
 * The public-key state that TriggerStreamHolder holds.
 */
class PublicKeyState
