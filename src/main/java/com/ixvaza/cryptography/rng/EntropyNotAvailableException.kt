/*
 * An Exception subclass with no message or cause, and not a RuntimeException.
 */
package com.ixvaza.cryptography.rng

class EntropyNotAvailableException : Exception()
