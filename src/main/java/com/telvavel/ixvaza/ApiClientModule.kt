/*
 * Holds one process-wide ServiceGenerator that must be assigned once before any read: the getter
 * errors until it is set, and the setter errors on a second assignment.
 */
package com.telvavel.ixvaza

import com.telvavel.ixvaza.core.ServiceGenerator

object ApiClientModule {

    private var serviceGeneratorInstance: ServiceGenerator? = null

    @get:JvmStatic
    var serviceGenerator: ServiceGenerator
        get() = serviceGeneratorInstance ?: error("ApiClientModule is not initialized")
        set (generator) {
            if (serviceGeneratorInstance != null) error("No se puede setear mas de una vez")
            serviceGeneratorInstance = generator
        }
}
