package com.ixvaza.reader.qpos.wrapper

/** The first commit's own log entry for the QPOS error that QposCallbackErrorLog hands over (QposCallbackCipherOutputPerfMetric). */
internal typealias QposCallbackErrorLogEntry = QposCallbackCipherOutputPerfMetric
