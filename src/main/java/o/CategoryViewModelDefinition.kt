/*
 * Resolves a CategoryViewModel, the alias of CreateEditCategoryViewModel, from a public id and a
 * map of company names given by the caller, plus the scope's CategoryRepository.
 */
package o

import com.ixvaza.repository.category.CategoryRepository
import support.CreateEditCategoryViewModel as CategoryViewModel

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryViewModelDefinition : Lambda<CategoryViewModel>(2),
    Function2<Scope, ParametersHolder, CategoryViewModel> {
    /**
     * Index 0 must hold the Int id and index 1 the map.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CategoryViewModel(
        publicId = parameters.elementAt<Int>(0, Int::class),
        companyNames = parameters.elementAt(1, Map::class),
        categoryRepository = scope.get(CategoryRepository::class, null, null)
    )
}
