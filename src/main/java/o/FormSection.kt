package o

import java.io.Serializable

/**
 * Pairs a section node with the form items listed under it.
 */
data class FormSection(val node: SectionNode,
                       val items: List<FormItem>) : Serializable
