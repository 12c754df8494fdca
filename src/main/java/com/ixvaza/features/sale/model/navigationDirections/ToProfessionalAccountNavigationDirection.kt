package com.ixvaza.features.sale.model.navigationDirections

import o.ReaderSettings

/**
 * Asks the sale screen to open the professional account web page for this user's account.
 */
class ToProfessionalAccountNavigationDirection(val user: ReaderSettings)
