package app

/**
 * The options of a [ProxyConfig]; its default is made with no arguments.
 */
class Options
