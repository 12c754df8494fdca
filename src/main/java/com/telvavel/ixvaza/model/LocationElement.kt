package com.telvavel.ixvaza.model

import java.io.Serializable

/**
 * One element of a location list, as the server sends it (LocationElementDeserializer).
 * No file reads a member of it, and the JSON keys of the tree are hidden strings, so it holds none:
 * Gson reads it by field name.
 */
class LocationElement : Serializable
