/*
 * Thrown by runOnce on a repeated call or an invalidated version.
 */
package com.ixvaza.cps.utils.function

class FunctionWasConsumedException(): Exception()
