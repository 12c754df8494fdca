package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.model.SubsidiaryImage

/**
 * Reads a subsidiary's image; its JSON keys are hidden strings in the tree, so Gson reads the model by field name.
 */
class SubsidiaryImageDeserializer : FieldNameDeserializer<SubsidiaryImage>(SubsidiaryImage::class.java)
