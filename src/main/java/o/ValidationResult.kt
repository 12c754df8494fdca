/*
 * Validation outcome: a legal representative is required, with details, or another operation
 * result.
 */
package o

sealed class ValidationResult {
    data class LegalRepresentativeRequired(val details: String) : ValidationResult()
    data class Other(val error: OperationResult) : ValidationResult()
}
