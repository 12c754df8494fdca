package o;

/**
 * An immutable 4-field tuple of Integers.
 */
public final class IntQuadruple { 
 public final Integer first;
 public final Integer second;
 public final Integer third;
 public final Integer fourth;

 IntQuadruple (Integer first, Integer second, Integer third, Integer fourth) {
  this.first = first;
  this.second = second;
  this.third = third;
  this.fourth = fourth;
 }

 /**
  * Mutable holder for four Integers.
  */
 public static final class Builder {
  Integer first;
  public Integer second;
  Integer third;
  Integer fourth;
 }
}
