package o

/**
 * The status data whose type StatusDataTypeToken hands to Gson.
 */
class StatusData
