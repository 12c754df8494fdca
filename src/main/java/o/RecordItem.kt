package o

/** A detail line of an account movement (TransactionRecord3.items): a label and its text, as o.LabelPair holds them. */
typealias RecordItem = LabelPair
