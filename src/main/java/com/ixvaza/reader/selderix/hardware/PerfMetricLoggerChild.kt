package com.ixvaza.reader.selderix.hardware

/** The log entry for the smart-POS service that SmartPosServicePerfMetricLogger hands over (SmartPosLogAction). */
internal typealias PerfMetricLoggerChild = SmartPosLogAction
