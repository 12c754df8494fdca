package o

import androidx.lifecycle.LiveData

/**
 * Mapped live event that passes the source values through unchanged
 */
class IdentityMediator<T> (data: LiveData<T>) : MappedLiveEvent<T, T>(data, {it} )
