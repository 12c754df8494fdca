package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.SignedDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.findAllForTag
import com.ixvaza.cps.others.tlv.binaryFoo.findTlvForTag
import com.ixvaza.cps.others.tlv.binaryFoo.findValueForTag

class ICCPublicKeyDecoder : SignedDataDecoder {

    /**
     * Requisito: los datos decodificados deben contener los componentes del certificado:
     *      * - Integrated Circuit (ICC) Public Key Exponent
     *      * - Integrated Circuit (ICC) Public Key Certificate
     *      * - Integrated Circuit (ICC) Public Key Remainder
     *
     * Flujo del método
     * * Obtiene la clave para la decodificación (el Issuer Public Key Certificate)
     * * Valida que estén presentes el certificado ICC, la clave del emisor y su exponente
     * * Por cada certificado ICC obtenido
     *      *recupero el certificado
     *      *si no recuperé el cert, salto al siguiente certificado
     *      *si lo recuperé, le asigno el remainder y el exponente ICC y lo almaceno en session
     */
    override fun decodeSignedData(session: DecodeSession, decodedData: List<DecodedData>, ) {
        val issuerKey = session.issuerPublicKeyCertificate

        //Obtengo el certificado
        val certificate = decodedData.findTlvForTag(EmvTags.ICC_PUBLIC_KEY_CERTIFICATE)
            ?: return

        //valido que se pueda usar la clave para recuperar
        issuerKey ?: return
        issuerKey.exponent ?: return

        decodedData.findAllForTag(EmvTags.ICC_PUBLIC_KEY_CERTIFICATE).forEach { certTlv ->
            val result = recoverCertificate(
                certificate,
                certTlv,
                issuerKey,
                ::decodeICCPublicKeyCertificate
            )
            if (result.certificate != null) {
                //se encontró certificado
                result.certificate!!.apply {
                    rightKeyPart = decodedData.findValueForTag(EmvTags.ICC_PUBLIC_KEY_REMAINDER)
                    exponent = decodedData.findValueForTag(EmvTags.ICC_PUBLIC_KEY_EXPONENT)
                }
                session.iccPublicKeyCertificate = result.certificate
            }
        }

    }

}
