package com.ixvaza.featureActivationCode.koin

import com.ixvaza.featureActivationCode.api.deserializers.ActivationCodeDeserializer
import com.ixvaza.featureActivationCode.model.ActivationCode
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import org.koin.core.module.Module
import o.TypedValue2
import java.lang.reflect.Type

/**
 * Proveedor de módulos y deserializadores del feature ActivationCode
 *
 * Consolida los módulos de DI (navigation, repository, viewModel, services) y los deserializers personalizados
 */
object ActivationCodeModulesProvider {

    /**
     * Lista de todos los módulos Koin necesarios para el feature ActivationCode
     *
     * Incluye navegación, repositorio, ViewModels y servicios
     *
     * @return Lista de módulos Module para inyección de dependencias
     */
    val modules: List<Module> get() {
        // The modules are declared as top-level vals, so each call returns a new list holding the
        // same module instances.
        return listOf(
            navigationModule,
            viewModelModule,
            repositoryModule,
            servicesModule
        )
    }

    /**
     * Lista de deserializers personalizados para el feature ActivationCode
     *
     * @return Lista con el deserializer de ActivationCode
     */
    val deserializers: List<TypedValue2> get() {
        // Built fresh on every call, so each caller gets its own deserializer instance.
        val activationCodeDeserializer: JsonDeserializer<ActivationCode> = ActivationCodeDeserializer()
        // An anonymous TypeToken subclass is needed to capture the generic type;
        // ActivationCode::class.java would also work here, but this form keeps the registration
        // pattern uniform if the target becomes generic.
        val activationCodeType: Type = object : TypeToken<ActivationCode>() {}.type

        // Each entry pairs a target Type with its deserializer; adding another deserializer means
        // appending another TypedValue2.
        return listOf(
            TypedValue2(activationCodeType, activationCodeDeserializer)
        )
    }
}
