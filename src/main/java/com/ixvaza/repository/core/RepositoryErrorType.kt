package com.ixvaza.repository.core

enum class RepositoryErrorType {
    ClientError,
    MissingDocumentation,
    UncontrolledDocumentation,
    TermsAndConditionRequired,
    OperationIsConflicted,
    PagedListEndReached,
    Other
}
