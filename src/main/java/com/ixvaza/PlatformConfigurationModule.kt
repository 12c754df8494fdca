package com.ixvaza

import org.koin.dsl.module

/**
 * The module of the platform (terminal family) configuration, loaded at start beside
 * [ApplicationKoinModule]. The tree holds no platform-specific binding for it.
 */
val platformConfigurationModule = module { }
