/*
 * Identifies a reader by nullable id, name, address and model. Alias and metadata stay mutable
 * after creation.
 */
package core

import com.model.ixvaza.model.reader.ReaderModel

data class ReaderInfo
constructor(
  val id: String?,
  val name: String,
  val address: String,
  var alias: String,
  val readerModel: ReaderModel,
  var metadata: ReaderMetadata?,
) {
  // Replaces the data-class default string with these labels.
  override fun toString(): String =
    "getDiscountAmount(createTranslationAppearAnimator=$id, getCertificateNotAfter=$name, addByteArrays=$address, isValidPerfMetric=$alias, JCERSAPublicKey=$readerModel, CipherOutputStream=$metadata)"
}
