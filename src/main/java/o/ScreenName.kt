package o

/** A service SaleViewModel's factory takes from the Koin scope; nothing reads a member of it. */
class ScreenName
