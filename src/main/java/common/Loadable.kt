package common

/** o.LoadingSource (something that tells whether it is loading) under the name InternetConnectionViewModel implements. */
typealias Loadable = o.LoadingSource
