/*
 * Carries one OAuth client id as an immutable value compared by content.
 */
package com.ixvaza.onboardingAuthenticationServicePublic

data class OAuthCredential (
    val clientId: String
)
