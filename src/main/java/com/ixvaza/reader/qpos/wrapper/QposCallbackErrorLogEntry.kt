package com.ixvaza.reader.qpos.wrapper

/** The log entry for the QPOS error that QposCallbackErrorLog hands over (QposCallbackCipherOutputPerfMetric). */
internal typealias QposCallbackErrorLogEntry = QposCallbackCipherOutputPerfMetric
