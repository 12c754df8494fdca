/*
 * Declares the operations that drive the card reader animations: moving the reader to its chip or
 * swipe waiting position, playing, hiding or stopping the card animations, and signalling that the
 * reader is waiting or ready.
 */
package com.ixvaza.payment.readerAnimations;

public interface ReaderAnimationsOrchestrator {
	
	void cancelRunningAnimation();
	
	void startReaderToChipWaitingPositionAnimation();

	void animationsEnded();

	void readerWaiting();

	void readerIsReadyWithChipCardInserted();

	void startReaderToSwipeWaitingPositionAnimation();

	void startCardSwipeAnimation();

	void startChipCardAnimation();

	void startHideChipCardAnimation();

	boolean isStateChip();

	void startCardAnimation(boolean b);

	void stopCardAnimations(boolean chip);
	
	void readerIsReady(boolean chip);
	
}
