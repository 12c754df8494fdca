package o

/**
 * Builds a one-button GenericAlert (its title, text and button style): the first commit's AlertFactory, whose
 * callers (this staff screen, WarningDialogHelper) call it by create.
 */
typealias GenericAlertFactory = AlertFactory
