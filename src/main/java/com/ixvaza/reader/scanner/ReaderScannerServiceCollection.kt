/*
 * Sends start and stop calls to every added scanner and folds all their results into one LiveData
 * stream. Each addScanner call wraps the previous merged source and the new scanner's result in a
 * fresh MediatorLiveData, so results combine pairwise through getResultUnion into a chain.
 * mutableResult follows only the newest link of that chain. The chain starts from an Idle seed,
 * but that seed is not attached to mutableResult until the first addScanner, so scanResult has no
 * value before then.
 */
package com.ixvaza.reader.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.ixvaza.cps.utils.viewModel.addSources
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ScanData

class ReaderScannerServiceCollection : ReaderScannerService {
    private val scanners: MutableList<ReaderScannerService> = mutableListOf()
    private val mutableResult = MediatorLiveData<ScannerResult<ScanData>>()
    override val scanResult: LiveData<ScannerResult<ScanData>>
        get() = mutableResult

    private var mergedSource: MediatorLiveData<ScannerResult<ScanData>>

    init {
        mergedSource = MediatorLiveData<ScannerResult<ScanData>>().apply {
            value = ScannerResult.Idle()
        }
    }

    override fun stopScanning() {
        scanners.forEach { it.stopScanning() }
    }

    override fun startScanning(timeout: Long) {
        scanners.forEach { it.startScanning(timeout) }
    }

    fun addScanner(scanner: ReaderScannerService) {
        // The old link is detached first so that mutableResult observes a single chain; otherwise
        // each older level would also push its partial union.
        mutableResult.removeSource(mergedSource)
        val merged = MediatorLiveData<ScannerResult<ScanData>>()
        // The new level is the union of everything merged so far and the new scanner's result.
        merged.addSources(mergedSource, scanner.scanResult) { result1, result2 ->
            merged.value = getResultUnion(result1, result2)
        }
        mergedSource = merged
        mutableResult.addSource(mergedSource) {
            mutableResult.value = it
        }
        scanners += scanner
    }

    private fun getResultUnion(
        result1: ScannerResult<ScanData>,
        result2: ScannerResult<ScanData>
    ): ScannerResult<ScanData> {
        // An Error on either side wins, result1 first, and two Idles stay Idle; otherwise Success
        // lists are concatenated and isScanning is OR-ed, while a non-Success side adds nothing.
        // For example, Success([a], false) with Success([b], true) gives Success([a, b], true),
        // and Idle with Success([b], false) gives Success([b], false).
        return when {
            result1 is ScannerResult.Error -> result1
            result2 is ScannerResult.Error -> result2
            result1 is ScannerResult.Idle && result2 is ScannerResult.Idle -> ScannerResult.Idle()
            else -> {
                var scanning = false
                val device = mutableListOf<ScanData>()
                if (result1 is ScannerResult.Success) {
                    scanning = result1.isScanning
                    device += result1.list
                }
                if (result2 is ScannerResult.Success) {
                    scanning = scanning || result2.isScanning
                    device += result2.list
                }
                ScannerResult.Success(device, scanning)
            }
        }
    }
}
