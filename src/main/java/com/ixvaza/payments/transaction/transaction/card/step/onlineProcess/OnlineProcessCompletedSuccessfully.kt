/*
 * Holds what a successful online-processing step yields: a generic result, the card, a typed
 * confirmation and the reader.
 */
package com.ixvaza.payments.transaction.transaction.card.step.onlineProcess

import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.reader.Reader

/**
 * Covariant T and C let a narrower result or confirmation type stand where a broader one is
 * expected.
 */
data class OnlineProcessCompletedSuccessfully<out T, out C : CardTransactionConfirmation>(val transactionResult: T,
                                                                                          val transactionCard: TransactionCard,
                                                                                          val confirmation: C,
                                                                                          val reader: Reader)
