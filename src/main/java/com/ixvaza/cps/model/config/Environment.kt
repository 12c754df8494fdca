package com.ixvaza.cps.model.config

/** Environment of the card-transaction endpoints ([com.ixvaza.cps.apiclient.config.TEndpoints]). */
enum class Environment {
    DEV,
    TEST,
    PREPROD,
    STAGING_STABLE,
    STAGING_DEMO,
    SANDBOX,
    PROD
}
