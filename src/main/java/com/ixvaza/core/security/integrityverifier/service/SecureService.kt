/*
 * Contract for reporting integrity as LiveData that carries either a Boolean result or a
 * SecureServiceError.
 */
package com.ixvaza.core.security.integrityverifier.service

import androidx.lifecycle.LiveData
import com.ixvaza.core.security.integrityverifier.model.SecureServiceError
import o.OperationResult2

interface SecureService {
    fun isIntegrityGranted(): LiveData<OperationResult2<SecureServiceError, Boolean>>
}
