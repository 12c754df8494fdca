package com.ixvaza.payments.services.confirmation.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.confirmation.model.ConfirmTransactionRequest
import com.ixvaza.payments.services.confirmation.model.ConfirmationRequest
import com.ixvaza.payments.services.confirmation.model.ConfirmationRequestMapper
import com.ixvaza.payments.services.confirmation.repository.TransactionConfirmRepository
import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError

import kotlinx.coroutines.CoroutineScope

import o.OperationResult2
import common.liveData
import o.mapResponse

/**
 * Servicio de confirmación de transacciones de pago.
 *
 * Orquesta la confirmación remota de una transacción y traduce la respuesta del repositorio a un tipo
 * [OperationResult2].
 *
 * @property authService Servicio de autenticación/sesión utilizado para expirar la sesión.
 * @property repository Repositorio encargado de ejecutar la confirmación contra el backend.
 * @property scope Alcance de corrutinas para emitir el [LiveData] con el resultado.
 */

internal class PaymentConfirmationService(
    val authService: AuthService,
    private val repository: TransactionConfirmRepository,
    private val scope: CoroutineScope
) : TransactionConfirmService {

    /**
     * Confirma una transacción de pago a partir de la información proporcionada.
     *
     * Realiza las siguientes operaciones:
     * - Extrae el número de referencia de la transacción.
     * - Mapea los datos de la solicitud a un objeto [ConfirmationRequest].
     * - Invoca el repositorio para confirmar la transacción.
     * - Convierte la respuesta del repositorio a un resultado compatible con la capa de aplicación.
     *
     * @param transaction Objeto [ConfirmTransactionRequest] que contiene los datos necesarios para la confirmación.
     *
     * @return Un [LiveData] que emite un [OperationResult2]. En caso de éxito, el resultado no contiene datos
     * (Unit). En caso de error, contiene un [ConfirmServiceError].
     */
    override fun confirmTransaction(transaction: ConfirmTransactionRequest): LiveData<OperationResult2<ConfirmServiceError, Unit>> =
        liveData(scope) {
            with(transaction) {
                val confirmRequest = ConfirmationRequestMapper.mapConfirmationRequest(this)
                val response = repository.confirmTransaction(
                    transactionId = refNumber,
                    request = confirmRequest
                )
                postValue(response.mapResponse(ErrorMapper(this@PaymentConfirmationService)) { })
            }
        }
}
