package o

import org.koin.core.definition.BeanDefinition

/** Koin's definition of one dependency (scope qualifier, type, qualifier, how to build it, kind, other types). */
typealias MediaBrowserMediaItem<T> = BeanDefinition<T>
