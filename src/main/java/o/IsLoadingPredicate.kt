/*
 * Tests whether a resource of any type has Loading status.
 */
package o

internal object IsLoadingPredicate : (Resource<*>) -> Boolean {

    override fun invoke(request: Resource<*>): Boolean {
        return request.status == Resource.Status.Loading
    }
}
