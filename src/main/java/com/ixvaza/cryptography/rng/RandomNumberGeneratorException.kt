/*
 * An unchecked exception that carries a message, thrown when a generator fails.
 */
package com.ixvaza.cryptography.rng

class RandomNumberGeneratorException(message: String) : RuntimeException(message)
