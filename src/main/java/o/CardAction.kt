package o

/** An action of the legacy card-reading manager, which its keyed dispatch hands out (o/CardExistenceTask.kt). */
fun interface CardAction {
    fun perform()
}
