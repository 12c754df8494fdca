/*
 * An immutable value holding two flags. Its equality, hashing and string form are all derived from
 * both flags, so two instances with the same flags compare equal and hash alike.
 */
package o;

public final class BuyReaderStatus extends Placeholder {
  public final boolean isBuyReaderAvailable;
  
  public final boolean isReaderPurchased;
  
  public BuyReaderStatus(boolean isBuyReaderAvailable, boolean isReaderPurchased) {
    this.isBuyReaderAvailable = isBuyReaderAvailable;
    this.isReaderPurchased = isReaderPurchased;
  }
  
  @Override
  public final String toString() {
    boolean buyReaderAvailable = this.isBuyReaderAvailable;
    boolean readerPurchased = this.isReaderPurchased;
    return (new StringBuilder("BuyReaderStatus(isBuyReaderAvailable=")).append(buyReaderAvailable).append(", isReaderPurchased=").append(readerPurchased).append(")").toString();
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof BuyReaderStatus))
      return false; 
    // Equal only when both flags match; the instanceof check also rejects null and other types.
    return (this.isBuyReaderAvailable != ((BuyReaderStatus)other).isBuyReaderAvailable) ? false : ((this.isReaderPurchased != ((BuyReaderStatus)other).isReaderPurchased) ? false : true);
  }
  
  @Override
  public final int hashCode() {
    // Uses the Boolean.hashCode constants (1231 for true, 1237 for false) combined with multiplier
    // 31; for example, true,false gives 1231*31+1237 = 39398.
    return (this.isBuyReaderAvailable ? 1231 : 1237) * 31 + (this.isReaderPurchased ? 1231 : 1237);
  }
}
