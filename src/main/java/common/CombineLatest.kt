package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import o.combineInto

/** Calls block with the latest values of both sources once both hold one, and again whenever either changes. */
fun <A, B> MediatorLiveData<*>.combineLatest(first: LiveData<A>, second: LiveData<B>, block: (A, B) -> Unit) =
    combineInto(first, second) { a, b -> if (a != null && b != null) block(a, b) }
