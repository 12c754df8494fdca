/*
 * Empty interface that declares no members, so implementers gain no behaviour.
 */
package com.ixvaza.payments.methods

interface EpoxyConfig
