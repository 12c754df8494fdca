package o

class LoadingInverter(viewModel: LoadingViewModel) : LiveDataHolder() {

    init {
        // Stores the negation of every loading value before it is registered as inverted.
        val invData = tIvGenerate.addByteArrays(viewModel.loading) { !it }
        addInverted(invData)
    }
}
