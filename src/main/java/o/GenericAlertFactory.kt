package o

/**
 * Builds a one-button GenericAlert (its title, text and button style): AlertFactory; its
 * callers (StaffFragment, WarningDialogHelper) call AlertFactory.createAlert.
 */
typealias GenericAlertFactory = AlertFactory
