/*
 * Koin definition that answers FileNameValidator requests with a new FileValidator and takes
 * nothing from the scope.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.cps.others.io.FileNameValidator
import com.ixvaza.cps.others.io.FileValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CpsFileNameValidatorDefinition : Function2<Scope, ParametersHolder, FileNameValidator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileNameValidator {
        return FileValidator()
    }
}
