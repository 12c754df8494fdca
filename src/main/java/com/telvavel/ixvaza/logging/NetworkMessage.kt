/*
 * Common contract for recorded network messages: each carries its URL.
 */
package com.telvavel.ixvaza.logging

interface NetworkMessage {
    val url: String
}
