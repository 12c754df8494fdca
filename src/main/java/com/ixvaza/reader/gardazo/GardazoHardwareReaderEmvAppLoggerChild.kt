package com.ixvaza.reader.gardazo

/** The first commit's own log entry for the EMV app that GardazoHardwareReaderEmvAppLogger hands over (GardazoHardwareReaderEmvAppLogEntry). */
internal typealias GardazoHardwareReaderEmvAppLoggerChild = GardazoHardwareReaderEmvAppLogEntry
