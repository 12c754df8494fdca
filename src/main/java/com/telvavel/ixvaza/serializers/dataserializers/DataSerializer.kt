/*
 * Contract for Serializable objects that flatten their data into a string map.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import java.io.Serializable
import java.util.HashMap

interface DataSerializer : Serializable {
    fun serialize(): HashMap<String, String>
}
