/*
 * Supplies a TermsAndConditionsErrorDeserializer through its single getter and declares nothing
 * else.
 */
package o;

public interface SingleFragmentActivityFloatingLayoutBindingImpl {
   TermsAndConditionsErrorDeserializer getErrorDeserializer();
}
