package support

typealias CardRequest = o.CardRequest
