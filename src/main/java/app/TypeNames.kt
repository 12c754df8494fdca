package app

// Names that callers import from this package for classes that stand elsewhere in the tree.

typealias QrWalletSuccessFragmentArgs = o.QrWalletSuccessFragmentArgs
typealias CheckoutNavigator = support.CheckoutNavigator
