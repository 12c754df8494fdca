/*
 * Measures the child widgets of a stopLockTask container through a pluggable measurer callback.
 * addByteArrays gathers the children that have a MATCH_CONSTRAINT behaviour in either of their two
 * dimensions and then sets a flag on the container. JCERSAPublicKey fills one reused measure
 * record from a widget, hands it to the measurer and copies the results back onto the widget.
 * isValidPerfMetric sizes a container while its minimums are briefly cleared.
 */
package o;

import java.util.ArrayList;

public final class ObservableSampleWithObservableSamplerObserver {
   /**
    * Rebuilt by each addByteArrays call; it starts empty.
    */
   public final ArrayList<getChar> matchConstraintWidgets;
   private ObservableSampleWithObservableSamplerObserver.JCERSAPublicKey JCERSAPublicKey;
   public stopLockTask createTranslationAppearAnimator;

   public ObservableSampleWithObservableSamplerObserver(stopLockTask task) {
      this.matchConstraintWidgets = new ArrayList<>();
      // One measure record is reused by every JCERSAPublicKey call, so the next call overwrites
      // whatever a measurer left in it.
      this.JCERSAPublicKey = new ObservableSampleWithObservableSamplerObserver.JCERSAPublicKey();
      this.createTranslationAppearAnimator = task;
   }

   public final void addByteArrays(stopLockTask task) {
      this.matchConstraintWidgets.clear();
      int count = task.children.size();

      for(int index = 0; index < count; ++index) {
         getChar widget = task.children.get(index);
         getChar.isValidPerfMetric[] behaviours = widget.setChildrenDrawingCacheEnabled;
         getChar.isValidPerfMetric matchConstraint = getChar.isValidPerfMetric.MATCH_CONSTRAINT;
         // A widget is added once if either of its two behaviour entries is MATCH_CONSTRAINT, even
         // when both are.
         if (behaviours[0] == matchConstraint || widget.setChildrenDrawingCacheEnabled[1] == matchConstraint) {
            this.matchConstraintWidgets.add(widget);
         }
      }

      task.JCERSAPublicKey.addByteArrays = true;
   }

   public final void isValidPerfMetric(stopLockTask task, int width, int height) {
      int minimumWidth = task.getMinimumWidth();
      int minimumHeight = task.getCertificateNotAfter();
      // Both minimums are cleared before the new size is applied and restored afterwards, so the
      // size is set while the minimums are zero. The final call then runs on the stored task, not
      // on the argument.
      task.getCertificateNotAfter(0);
      task.setMaxEms(0);
      task.setIconSize(width);
      task.createTranslationAppearAnimator(height);
      task.getCertificateNotAfter(minimumWidth);
      task.setMaxEms(minimumHeight);
      this.createTranslationAppearAnimator.addByteArrays();
   }

   public final boolean JCERSAPublicKey(ObservableSampleWithObservableSamplerObserver.addByteArrays measurer, getChar widget, int mode) {
      this.JCERSAPublicKey.isValidPerfMetric = widget.setChildrenDrawingCacheEnabled[0];
      ObservableSampleWithObservableSamplerObserver.JCERSAPublicKey measure = this.JCERSAPublicKey;
      getChar.isValidPerfMetric[] behaviours = widget.setChildrenDrawingCacheEnabled;
      measure.setMaxEms = behaviours[1];
      int value;
      // When getCallingPid is 8, both sizes passed to the measurer are 0 instead of the widget's
      // own sizes.
      if (widget.getCallingPid == 8) {
         value = 0;
      } else {
         value = widget.onReadBusinessCardResult;
      }

      measure.addByteArrays = value;
      if (widget.getCallingPid == 8) {
         value = 0;
      } else {
         value = widget.verticalSize;
      }

      this.JCERSAPublicKey.getCertificateNotAfter = value;
      // Reset before measuring, so the result returned below reflects only what the measurer sets
      // during this call.
      this.JCERSAPublicKey.PaymentMethodManager = false;
      this.JCERSAPublicKey.CipherOutputStream = mode;
      boolean horizontalMatch;
      boolean verticalMatch;
      if (this.JCERSAPublicKey.isValidPerfMetric == getChar.isValidPerfMetric.MATCH_CONSTRAINT) {
         horizontalMatch = true;
      } else {
         horizontalMatch = false;
      }

      if (this.JCERSAPublicKey.setMaxEms == getChar.isValidPerfMetric.MATCH_CONSTRAINT) {
         verticalMatch = true;
      } else {
         verticalMatch = false;
      }

      // Reuses mode and value as 1/0 flags: true when that dimension is MATCH_CONSTRAINT and
      // dimensionRatio is positive.
      if (horizontalMatch && widget.dimensionRatio > 0.0F) {
         mode = 1;
      } else {
         mode = 0;
      }

      if (verticalMatch && widget.dimensionRatio > 0.0F) {
         value = 1;
      } else {
         value = 0;
      }

      // Example: horizontal behaviour MATCH_CONSTRAINT, dimensionRatio 1.5 and
      // calculateCloseIconBounds[0] of 4 means the measurer sees FIXED. With a ratio of 0 it still
      // sees MATCH_CONSTRAINT.
      if (mode != 0 && widget.calculateCloseIconBounds[0] == 4) {
         this.JCERSAPublicKey.isValidPerfMetric = getChar.isValidPerfMetric.FIXED;
      }

      if (value != 0 && widget.calculateCloseIconBounds[1] == 4) {
         this.JCERSAPublicKey.setMaxEms = getChar.isValidPerfMetric.FIXED;
      }

      // The measurer writes its results into the same record, and the lines below copy them onto
      // the widget.
      measurer.isValidPerfMetric(widget, this.JCERSAPublicKey);
      widget.setIconSize(this.JCERSAPublicKey.setIconSize);
      widget.createTranslationAppearAnimator(this.JCERSAPublicKey.FlowableBufferPublisherBufferExactSubscriber);
      widget.createTranslationAppearAnimator = this.JCERSAPublicKey.JCERSAPublicKey;
      widget.measuredOffset = this.JCERSAPublicKey.createTranslationAppearAnimator;
      if (widget.measuredOffset > 0) {
         verticalMatch = true;
      } else {
         verticalMatch = false;
      }

      // The widget flag ends up true exactly when the measured offset is positive.
      widget.createTranslationAppearAnimator = verticalMatch;
      // The mode is cleared after each measurement so the record does not keep it into the next
      // call.
      this.JCERSAPublicKey.CipherOutputStream = 0;
      return this.JCERSAPublicKey.PaymentMethodManager;
   }

   /**
    * Callback that does the actual measuring. isValidPerfMetric reads the input fields of the
    * record and fills its output fields.
    */
   public interface addByteArrays {
      void createTranslationAppearAnimator();

      void isValidPerfMetric(getChar widget, ObservableSampleWithObservableSamplerObserver.JCERSAPublicKey measure);
   }

   /**
    * Inputs are the two behaviours, the two sizes and the mode. Outputs are setIconSize,
    * FlowableBufferPublisherBufferExactSubscriber, createTranslationAppearAnimator,
    * JCERSAPublicKey and the PaymentMethodManager flag that the measuring call returns.
    */
   public static final class JCERSAPublicKey {
      public boolean JCERSAPublicKey;
      public int addByteArrays;
      public int createTranslationAppearAnimator;
      public getChar.isValidPerfMetric isValidPerfMetric;
      public int CipherOutputStream;
      public int FlowableBufferPublisherBufferExactSubscriber;
      public boolean PaymentMethodManager;
      public int getCertificateNotAfter;
      public int setIconSize;
      public getChar.isValidPerfMetric setMaxEms;
   }
}
