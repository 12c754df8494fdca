package o

/** The state of the card reader (POS) that PosStateBlock logs. */
class PosStatus(val state: String)
