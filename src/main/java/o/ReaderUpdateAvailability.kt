package o

/** Whether a reader update can run in the background (flexible) or now, under the name its callers use. */
typealias ReaderUpdateAvailability = common.UpdateAvailability
