package com.ixvaza.logger

/**
 * The app's plain logger, bound as a single in the loggers wiring module.
 */
interface SimpleLogger
