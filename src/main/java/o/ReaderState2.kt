/*
 * Models reader states as a sealed hierarchy. States are grouped into families for connection,
 * scanning, messages, timed events, waiting, running and terminal outcomes. A when over
 * ReaderState2 or over one family can therefore be checked for completeness. States without data
 * are singleton objects, and states that carry a name, text, label or time are classes.
 */
package o

import org.joda.time.DateTime

sealed class ReaderState2 {
    object Idle : ReaderState2()

    sealed class Connected : ReaderState2() {
        object Ready : Connected()
        /**
         * name is a var, so it can change after the state is built. Disconnected passes none and
         * starts with null.
         */
        sealed class Named(
            var name: String? = null
        ) : Connected() {
            /**
             * These are plain classes, so two instances with the same values are not equal under
             * ==. Match them by type with is.
             */
            class NamedAt(name: String?, private val since: DateTime) : Named(name)
            class Reading(name: String?) : Named(name)
            class Paired(name: String?) : Named(name)
            class Pending(name: String?) : Named(name)
            class Failed(name: String?) : Named(name)
            /**
             * Only object in Named, so every Disconnected shares one mutable name.
             */
            object Disconnected : Named()
            class Timeout(name: String?) : Named(name)
        }

        object Closed : Connected()
        object Opening : Connected()
    }

    object Starting : ReaderState2()

    /**
     * text is nullable and mutable, and both Info and Faulted share it.
     */
    sealed class Message(
        var text: String?
    ) : ReaderState2() {
        class Info(text: String?) : Message(text)
        class Faulted(text: String?) : Message(text)
    }

    object Stopped : ReaderState2()
    object Sleeping : ReaderState2()

    sealed class Waiting : ReaderState2() {
        object Paused : Waiting()
        object Resumed : Waiting()
    }

    sealed class Terminal : ReaderState2() {
        object Done : Terminal()
        object Cancelled : Terminal()
        object Aborted : Terminal()
        object Expired : Terminal()
        object Locked : Terminal()
        object Unknown : Terminal()
    }

    sealed class Scanning : ReaderState2() {
        object Searching : Scanning()
        object Found : Scanning()
        /**
         * device and at are private, so code outside the class cannot read them.
         */
        class Detected(private val device: String, private val at: DateTime) : Scanning()
        object Connecting : Scanning()
        object Handshake : Scanning()
        class Verifying(private val id: String, private val since: DateTime) : Scanning()
    }

    /**
     * Subclasses require non-null label and time when built, but the base vars are nullable and
     * can later be set to null.
     */
    sealed class Timed(
        var label: String?,
        var time: DateTime?
    ) : ReaderState2() {
        class Started(label: String, time: DateTime) : Timed(label, time)
        class Stopping(label: String, time: DateTime) : Timed(label, time)
        class Expiring(label: String, time: DateTime) : Timed(label, time)
        class Renewed(label: String, time: DateTime) : Timed(label, time)
    }

    object Offline : ReaderState2()
    sealed class Running : ReaderState2() {
        object Suspended : Running()
        object Resuming : Running()
    }

    object Reset : ReaderState2()
}
