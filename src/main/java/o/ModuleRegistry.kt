package o

/** The Koin modules of the device selector; the tree holds no implementation of its view model to declare. */
object ModuleRegistry {
    val modules: List<SelectorModule> = emptyList()
}
