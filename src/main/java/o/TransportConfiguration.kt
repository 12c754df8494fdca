package o

/** The transport card part of the app configuration. */
class TransportConfiguration
