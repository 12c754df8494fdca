/*
 * Re-wraps a resource's required data as a new success resource inside flatMap.
 */
package o

object RequestMapper : Function1<Resource<List<TransactionRecord2>>, Resource<List<TransactionRecord2>>>{
    override fun invoke(request: Resource<List<TransactionRecord2>>): Resource<List<TransactionRecord2>> {
        return request.flatMap{
            Resource.success(request.requireData())
        }
    }
}
