package com.ixvaza.features.inventory.selectCategoryPublic.model

import java.io.Serializable
import o.KeyedEntry

/**
 * What the category selection screen needs: the categories by key, the hash (numeric id) of the
 * selected one ("0" when none is), the name shown for "no category", the categories to leave out
 * and the one that can't be picked. Travels as an intent extra, hence Serializable.
 */
data class SelectCategoryRequiredData @JvmOverloads constructor(
    val categories: HashMap<String, KeyedEntry>,
    val selectedHash: String = "0",
    val defaultCategoryName: String,
    val categoriesToHide: List<KeyedEntry> = emptyList(),
    val categoryToLock: KeyedEntry? = null
) : Serializable
