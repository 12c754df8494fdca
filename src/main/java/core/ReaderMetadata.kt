package core

/** Extra data kept with a reader; nothing in the program reads a member of it. */
class ReaderMetadata
