/*
 * Public contract with two calls, confirm and reject, for EULA acceptance.
 */
package com.ixvaza.feature.sdkpublic.model

public interface EULAAcceptanceManagement {
    public fun confirm()
    public fun reject()
}
