/*
 * Lists four sync states, declared from not initialized to ready for sync.
 */
package support

enum class SyncState {
    NOT_INITIALIZED,
    OPERATION_IN_PROGRESS,
    INITIALIZED,
    READY_FOR_SYNC
}
