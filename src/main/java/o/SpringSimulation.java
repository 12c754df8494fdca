/*
 * Computes the position and velocity of a damped spring moving toward finalPosition, using the
 * closed-form solution that dampingRatio selects: overdamped above 1, critically damped at exactly
 * 1, underdamped otherwise. init caches the roots or the damped frequency that the solution needs,
 * and updateValues runs it lazily. setStiffness clears that cache. finalPosition must be set
 * before the first updateValues, for instance through the float constructor. Each call returns the
 * same MassState object, refilled.
 */
package o;

public final class SpringSimulation {
   /**
    * Default stiffness 1500 gives a natural frequency of about 38.73.
    */
   private double naturalFreq = Math.sqrt(1500.0D);
   public double dampingRatio = 0.5D;
   public boolean initialized = false;
   /**
    * MAX_VALUE marks the target as unset, and init rejects it.
    */
   double finalPosition = Double.MAX_VALUE;
   double valueThreshold;
   double velocityThreshold;
   private double gammaPlus;
   private double gammaMinus;
   private double dampedFreq;
   /**
    * Reused on every updateValues call, so a caller's earlier result is overwritten by the next
    * call.
    */
   private final LinePageIndicator.MassState massState = new LinePageIndicator.MassState();

   public SpringSimulation() {
   }

   public SpringSimulation(float finalPosition) {
      this.finalPosition = (double)finalPosition;
   }

   public final SpringSimulation setStiffness(float stiffness) {
      if (stiffness <= 0.0F) {
         throw new IllegalArgumentException("Spring stiffness constant must be positive.");
      } else {
         this.naturalFreq = Math.sqrt((double)stiffness);
         // Forces init to recompute the cached roots with the new frequency.
         this.initialized = false;
         return this;
      }
   }

   private void init() {
      if (!this.initialized) {
         if (this.finalPosition == Double.MAX_VALUE) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
         } else {
            double ratio = this.dampingRatio;
            if (ratio > 1.0D) {
               // Overdamped: two real roots of the characteristic equation
               double freq = this.naturalFreq;
               // With dampingRatio 2 and frequency 10, the roots are about -2.68 and -37.32.
               this.gammaPlus = -ratio * freq + freq * Math.sqrt(ratio * ratio - 1.0D);
               double ratio1 = this.dampingRatio;
               double freq1 = this.naturalFreq;
               this.gammaMinus = -ratio1 * freq1 - freq1 * Math.sqrt(ratio1 * ratio1 - 1.0D);
            } else if (ratio >= 0.0D && ratio < 1.0D) {
               // With the defaults (0.5, about 38.73), dampedFreq is about 33.54.
               this.dampedFreq = this.naturalFreq * Math.sqrt(1.0D - ratio * ratio);
            }

            // Only setStiffness clears this flag, so the cache keeps the dampingRatio read here.
            this.initialized = true;
         }
      }
   }

   final LinePageIndicator.MassState updateValues(double lastDisplacement, double lastVelocity, long timeElapsed) {
      this.init();
      // Milliseconds to seconds: 16 ms becomes 0.016.
      double deltaT = (double)timeElapsed / 1000.0D;
      // The solution works relative to the target: from 100 toward 0, displacement is 100.
      double displacement = lastDisplacement - this.finalPosition;
      double ratio = this.dampingRatio;
      double position;
      double velocity;
      if (ratio > 1.0D) {
         // Overdamped
         double gammaMinus = this.gammaMinus;
         // Chooses coefficients so that displacement and lastVelocity hold at time zero.
         double coeffB = (gammaMinus * displacement - lastVelocity) / (gammaMinus - this.gammaPlus);
         double coeffA = displacement - coeffB;
         position = Math.pow(2.718281828459045D, gammaMinus * deltaT) * coeffA
               + Math.pow(2.718281828459045D, this.gammaPlus * deltaT) * coeffB;
         double gammaMinus1 = this.gammaMinus;
         double expMinus = Math.pow(2.718281828459045D, gammaMinus1 * deltaT);
         double gammaPlus = this.gammaPlus;
         velocity = coeffA * gammaMinus1 * expMinus + coeffB * gammaPlus * Math.pow(2.718281828459045D, gammaPlus * deltaT);
      } else if (ratio == 1.0D) {
         // Critically damped
         double freq = this.naturalFreq;
         // Position follows (x0 + (v0 + w·x0)·t)·e^(−w·t).
         double coeffB = lastVelocity + freq * displacement;
         double sum = displacement + coeffB * deltaT;
         position = Math.pow(2.718281828459045D, -freq * deltaT) * sum;
         double exp = Math.pow(2.718281828459045D, -this.naturalFreq * deltaT);
         double negFreq = -this.naturalFreq;
         velocity = sum * exp * negFreq + coeffB * Math.pow(2.718281828459045D, deltaT * negFreq);
      } else {
         // Underdamped
         double invDampedFreq = 1.0D / this.dampedFreq;
         double freq = this.naturalFreq;
         // The sine term's weight comes from the initial velocity and the decay term.
         double sinCoeff = invDampedFreq * (ratio * freq * displacement + lastVelocity);
         position = Math.pow(2.718281828459045D, -ratio * freq * deltaT)
               * (Math.cos(this.dampedFreq * deltaT) * displacement + Math.sin(this.dampedFreq * deltaT) * sinCoeff);
         double freq1 = this.naturalFreq;
         double ratio1 = this.dampingRatio;
         double exp = Math.pow(2.718281828459045D, -ratio1 * freq1 * deltaT);
         double dampedFreq = this.dampedFreq;
         double sin = Math.sin(dampedFreq * deltaT);
         double dampedFreq1 = this.dampedFreq;
         // This is the time derivative of the position expression above.
         velocity = -freq1 * position * ratio1 + (-dampedFreq * displacement * sin + sinCoeff * dampedFreq1 * Math.cos(dampedFreq1 * deltaT)) * exp;
      }

      // Adds the target back and narrows the result to float.
      this.massState.value = (float)(position + this.finalPosition);
      this.massState.velocity = (float)velocity;
      return this.massState;
   }
}
