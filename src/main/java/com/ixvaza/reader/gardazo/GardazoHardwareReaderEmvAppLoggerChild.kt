package com.ixvaza.reader.gardazo

/** The log entry for the EMV app that GardazoHardwareReaderEmvAppLogger hands over (GardazoHardwareReaderEmvAppLogEntry). */
internal typealias GardazoHardwareReaderEmvAppLoggerChild = GardazoHardwareReaderEmvAppLogEntry
