package com.ixvaza.reader.selderix.hardware

/** The code and message that LogChildrenAction hands over: CodeMessageLogger (Int, String). */
internal typealias LabelLogAction = CodeMessageLogger
