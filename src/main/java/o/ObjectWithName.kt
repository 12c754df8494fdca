package o

/** What QrWalletViewModel keeps as its observer; nothing reads members of it. */
class ObjectWithName
