package app

typealias CheckoutNavigator = support.CheckoutNavigator
