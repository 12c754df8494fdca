/*
 * Declares a class with no members, so its instances carry no state or behavior.
 */
package com.ixvaza.cps.utils.viewModel.navigation

class NavigationDirection {
}
