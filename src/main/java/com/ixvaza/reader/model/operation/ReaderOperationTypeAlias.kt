/*
 * Lets reader code refer to the shared Operation type by this alias.
 */
package com.ixvaza.reader.model.operation

import com.ixvaza.cps.utils.operations.Operation

typealias ReaderOperation<T,S> = Operation<T,S>
