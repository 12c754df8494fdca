package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.model.LocationElement

/**
 * Reads one element of a location list; its JSON keys are hidden strings in the tree, so Gson reads the model by field
 * name.
 */
class LocationElementDeserializer : FieldNameDeserializer<LocationElement>(LocationElement::class.java)
