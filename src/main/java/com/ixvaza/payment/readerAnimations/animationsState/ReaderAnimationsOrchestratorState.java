/*
 * Base class for the states of a reader animation orchestrator. Each subclass answers the same set
 * of events, such as an animation ending, a chip card being inserted or a card animation being
 * started or stopped. It reacts to them by calling back into the orchestrator it was built with,
 * which it reaches through getOrchestrator.
 */
package com.ixvaza.payment.readerAnimations.animationsState;

import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;

abstract public class ReaderAnimationsOrchestratorState{

	/**
	 * Set only in the constructor and exposed to subclasses only through a final getter, so a
	 * state cannot swap its orchestrator.
	 */
	private ReaderAnimationsOrchestrator orchestrator;

	protected ReaderAnimationsOrchestratorState(ReaderAnimationsOrchestrator orchestrator){
		this.orchestrator = orchestrator;
	}
	
	protected final ReaderAnimationsOrchestrator getOrchestrator(){
		return this.orchestrator;
	}

	public abstract void readerToInitialPositionAnimationEnded();

	public abstract void startReaderReadyAnimation();

	public abstract void readerToChipWaitingPositionAnimationEnded();

	public abstract void chipCardInserted();

	public abstract void swipeCardAnimationEnded();

	public abstract void hideChipCardAnimationEnded();

	public abstract void stopCardAnimations();

	public abstract void startCardAnimation(boolean b);

	public abstract void chipCardAnimationEnded();
	
	public abstract boolean isStateChip();
}
