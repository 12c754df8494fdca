/*
 * Carries the follow-up action posted on dismissal after success.
 */
package com.ixvaza.features.bankAccountSetupPublic.viewmodel

import o.Placeholder

class CompleteBankSetupDirection(
    val action: ContinueBankSetupAction,
) : Placeholder()
