package o

// PdfFileRepositoryAPI's name for the first commit's PDF repository interface
typealias PdfFileRepository = FinancingCostPlanDeserializerKeysInstallment
