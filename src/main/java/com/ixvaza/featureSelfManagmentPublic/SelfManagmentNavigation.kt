/*
 * Exposes three Fragment properties; implementations supply each instance that callers display.
 */
package com.ixvaza.featureSelfManagmentPublic

import androidx.fragment.app.Fragment

interface SelfManagmentNavigation {
    val lendingsWebviewFragment: Fragment
    val depositsWebviewFragment: Fragment
    val suppliersPaymentWebviewFragment: Fragment
}
