package o

// Creates the module (not eager) and applies its definitions to it
val defaultPad = Module(false).also {
    // The declaration must run on the module before it is published, or it stays empty.
    val declaration: (Module) -> Unit = RepositoryModule2.INSTANCE
    declaration(it)
}
