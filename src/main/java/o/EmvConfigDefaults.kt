package o

import com.model.ixvaza.model.reader.ReaderModel

/**
 * The EMV settings that AppConfiguration starts with, by reader model. The program ships none for
 * any model, so a configuration built without a map of its own has no entry.
 */
val EmvConfigDefaults: Map<ReaderModel, EmvConfiguration> = emptyMap()
