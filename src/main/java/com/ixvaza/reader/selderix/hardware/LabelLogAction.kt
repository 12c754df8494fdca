package com.ixvaza.reader.selderix.hardware

/** The code and message that LogChildrenAction hands over: the first commit's CodeMessageLogger (Int, String). */
internal typealias LabelLogAction = CodeMessageLogger
