package common

/** A one-shot signal with no content (an option chosen, a network found). */
class Signal
