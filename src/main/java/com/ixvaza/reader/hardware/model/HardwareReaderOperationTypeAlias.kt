/*
 * Short names for the LiveData-of-Operation types that hardware readers return, each with
 * ReaderError as the failure side.
 */
package com.ixvaza.reader.hardware.model

typealias HardwareReaderRequest = androidx.lifecycle.LiveData<com.ixvaza.cps.utils.operations.Operation<com.ixvaza.reader.model.operation.ReaderError, Unit>>
/**
 * Unlike HardwareReader's card methods, the success value here is nullable, so observers must
 * handle a null ReadCardResult.
 */
typealias HardwareReaderResponse = androidx.lifecycle.LiveData<com.ixvaza.cps.utils.operations.Operation<com.ixvaza.reader.model.operation.ReaderError, com.ixvaza.reader.model.card.ReadCardResult?>>
typealias HardwareReaderInfo = androidx.lifecycle.LiveData<com.ixvaza.cps.utils.operations.Operation<com.ixvaza.reader.model.operation.ReaderError, com.ixvaza.reader.model.device.ReaderInfo?>>
