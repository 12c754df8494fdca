package com.model.ixvaza.mitaVan.model

import o.EntryAction as CompanyType
import o.ServiceList as ServiceHolder

/**
 * Company that wraps a ServiceHolder; whether it counts as single-service depends only on how many
 * items the holder has.
 */
class ServicesCompany(
        id: Int,
        name: String?,
        alias: String,
        code: String,
        var services: ServiceHolder,
        private val companyType: CompanyType): Company(id, name, alias, code) {
    /**
     * Indica si la compañia opera como contenedora de servicios (false), o si es
     * un puente a un unico servicio (true).
     *
     *
     * En el caso de contenedor de servicios, uno debería proceder a través del
     * flujo de seleccion de servicios para elegir el servicio que se requiere.
     */
    override fun hasSingleService() = services.services.size == 1

    fun companyType() = companyType

    /**
     * Provee acceso conveniente a este servicio unico.
     */
    override fun singleService(): Service {
        // Guards the direct index below: with zero or several items there is no single service to
        // return.
        if (!hasSingleService()) {
            throw IllegalStateException("Data constrains solo pueden ser accedidas directamente si es una compañia con un unico servicio")
        }
        return services.services[0]
    }

    override fun kind(): Company.Kind {
        return Company.Kind.Service
    }

    override fun serviceList() = services.services

    /**
     * Linear scan that returns the first item with a matching id, or null when none matches,
     * including for an empty holder.
     */
    override fun findService(id: Int): Service? {
        for (service in services.services) {
            if (service.id == id)
                return service
        }

        return null
    }
}
