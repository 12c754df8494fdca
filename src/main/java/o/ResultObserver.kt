package o

import o.FieldValidator as ResultValue

// Publishes the raw value of each valid result to the target.
internal class ResultObserver(private val target: TripleSourceLiveData<ValueHolder<String>>): Function1<ResultValue<String>, Unit> {

    override fun invoke(result: ResultValue<String>) {
        update(result)
    }

    fun update(result: ResultValue<String>) {
        if (result.isValid()) {
            target.value =
                ValueHolder(result.getRawValue())
        }
    }
}
