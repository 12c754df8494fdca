/*
 * An immutable serializable service record; as a data class, its equality and copies follow its
 * four fields.
 */
package com.model.ixvaza.mitaVan.model

import java.io.Serializable
import o.DataConstraints

data class Service(
    val id: Int,
    val name: String,
    val description: String,
    val constraints: DataConstraints
) : Serializable {
    override fun toString(): String =
        "Service(CipherOutputStream=$id, addByteArrays=$name, JCERSAPublicKey=$description, " +
            "createTranslationAppearAnimator=$constraints)"
}
