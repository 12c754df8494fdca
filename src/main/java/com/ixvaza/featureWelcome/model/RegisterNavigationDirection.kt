package com.ixvaza.featureWelcome.model

import com.ixvaza.network.host.Host

/**
 * Asks the welcome screen to open the registration web page on this host.
 */
class RegisterNavigationDirection(val host: Host)
