package com.ixvaza

/**
 * The application's own bindings (hosts and host factory, endpoint validation, interceptor chains,
 * session expiry, logging, file access, signature and receipt presenters): the module that
 * o.ServiceModule builds with o.ServiceRegistrationBlock.
 */
object ApplicationKoinModule {
    val module
        get() = o.perfPad()
}
