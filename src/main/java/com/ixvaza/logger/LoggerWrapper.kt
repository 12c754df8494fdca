package com.ixvaza.logger

/**
 * A [SimpleLogger] made of the loggers it is given.
 */
class LoggerWrapper(val loggers: List<SimpleLogger>) : SimpleLogger
