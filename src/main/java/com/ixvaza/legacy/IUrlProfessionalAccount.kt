package com.ixvaza.legacy

interface IUrlProfessionalAccount {
    /**
     * Devuelve la url de la cuenta profesional.
     */
    val urlProfessionalAccount: String
}
