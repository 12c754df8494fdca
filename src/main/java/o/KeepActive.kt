package o

/** Observes the LiveData with no effect, so it keeps following its sources while nobody else observes it. */
fun <T> androidx.lifecycle.LiveData<T>.keepActive() {
    observeForever { }
}
