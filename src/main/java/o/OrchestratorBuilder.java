package o;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;

public abstract class OrchestratorBuilder {
    protected AppCompatImageView swipeCardImage;
    protected AppCompatImageView chipCardImage;
    protected AppCompatImageView cardImage;
    protected AppCompatImageView readerImage;
    protected Float configuredResourceIdValue;
    protected Float offset;
    protected Integer cardImageResource;
    protected Integer readerImageResource;

    public abstract ReaderAnimationsOrchestrator createOrchestrator();
}
