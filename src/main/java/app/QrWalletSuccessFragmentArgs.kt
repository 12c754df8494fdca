package app

typealias QrWalletSuccessFragmentArgs = o.QrWalletSuccessFragmentArgs
