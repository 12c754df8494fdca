package o

/**
 * Base of the screens' view models in this package: support.BaseViewModel under the name these
 * classes extend (Java subclasses can't extend a typealias).
 */
abstract class BaseViewModel : support.BaseViewModel()
