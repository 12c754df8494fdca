/*
 * Runs one task-chain step: with cached entries it watches whether terms need signing, calling
 * headUpdater when they do and finishing otherwise; without entries it finishes at once.
 */
package app

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import o.CacheHitResult
import o.ChainedOperation
import o.OperationResult2
import o.TaskChain

class HeadTaskController(
    private val cacheHit: CacheHitResult,
    private val termsService: TermsAndConditionsService,
    private val headUpdater: HeadUpdater,
    private val owner: LifecycleOwner
) : ChainedOperation() {

    lateinit var completion: TaskChain.Completion

    override fun execute(completion: TaskChain.Completion) {
        this.completion = completion
        if (cacheHit.content.entries.isNotEmpty()) {
            // observe must be called on the main thread, so registration is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                // Loading waits; an error finishes the step like false does, while true leaves
                // completion uncalled here.
                termsService.termsAndConditionsNeedSign.observe(owner) { result ->
                    when (result) {
                        is OperationResult2.Error -> completion.onComplete()
                        is OperationResult2.Loading -> {}
                        is OperationResult2.Success -> if (result.value) {
                            headUpdater.updateHead()
                        } else {
                            completion.onComplete()
                        }
                    }
                }
            }
        } else {
            completion.onComplete()
        }
    }

    interface HeadUpdater {
        fun updateHead()
    }
}
