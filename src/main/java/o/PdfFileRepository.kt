package o

// PdfFileRepositoryAPI's name for the PDF repository interface
typealias PdfFileRepository = FinancingCostPlanDeserializerKeysInstallment
