package app

public object Injection {
  /**
   * The lookup is deferred until the value is first read. The synchronized mode makes concurrent
   * first reads resolve only once.
   */
  @JvmStatic
  @JvmOverloads
  public fun <T> inject(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> Parameters)? = null
  ): LazyValue<T> = LazyFactory.create(ThreadSafetyMode.SYNCHRONIZED) {
    get<T>(clazz, qualifier, parameters)
  }

  @JvmStatic
  @JvmOverloads
  public fun <T> get(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> Parameters)? = null
  ): T {
    // Resolves from the root scope of the default container context.
    val kClass = ReflectionSupport.classOf(clazz)
    val container = ContainerPlatform.defaultContext().get()
    return container.scopeRegistry.rootScope.get(kClass, qualifier, parameters)
  }
}
