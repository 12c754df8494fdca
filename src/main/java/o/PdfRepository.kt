package o

// PdfDownloader's name for the PDF repository
typealias PdfRepository = PdfFileRepository
