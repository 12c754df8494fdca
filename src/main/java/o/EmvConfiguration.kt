package o

import java.io.Serializable

/**
 * The EMV settings of one reader model (AppConfiguration.defaultEmvConfigurationMap,
 * TerminalConfiguration). Nothing in the program reads its fields; it is handed on as a whole.
 */
class EmvConfiguration : Serializable
