package o;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;

/** The pictures and resources a reader screen hands its card animations; the cards start at no offset unless one is set. */
public abstract class OrchestratorBuilder {
    public AppCompatImageView swipeCardImage;
    public AppCompatImageView chipCardImage;
    public AppCompatImageView cardImage;
    public AppCompatImageView readerImage;
    public Float configuredResourceIdValue;
    public Float offset = 0f;
    public Integer cardImageResource;
    public Integer readerImageResource;

    public abstract ReaderAnimationsOrchestrator createOrchestrator();
}
