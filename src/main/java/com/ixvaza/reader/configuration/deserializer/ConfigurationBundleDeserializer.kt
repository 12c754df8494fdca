package com.ixvaza.reader.configuration.deserializer

import com.ixvaza.reader.configuration.model.ReaderConfigurationBundle

interface ConfigurationBundleDeserializer {

    /**
     * Deserialize the json string as *ReaderConfigurationBundle*
     * @param json the json string to be transformed
     * @throws ConfigurationBundleParseException if the json does not match the structure or the deserializer implementation throws an exception
     * @return the ConfigurationBundle transformed from the json string
     */
    fun deserialize(json: String): ReaderConfigurationBundle
}
