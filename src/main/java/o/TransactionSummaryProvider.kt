package o

/** Provides the transaction summary configuration of the app configuration as a [DataProvider]. */
class TransactionSummaryProvider(private val configuration: TransactionSummaryConfiguration) : DataProvider {
    override fun provideData(): ProvidedData = configuration
}
