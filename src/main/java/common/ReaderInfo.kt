package common

typealias ReaderInfo = core.ReaderInfo
