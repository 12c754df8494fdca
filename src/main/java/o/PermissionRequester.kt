package o

/** What asks the user for permissions on the sale screen (the sale fragment is one). */
interface PermissionRequester
