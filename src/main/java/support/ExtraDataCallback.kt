package support

/** Handed to ExtraDataSerializer by its callers (all of which pass null so far). */
interface ExtraDataCallback
