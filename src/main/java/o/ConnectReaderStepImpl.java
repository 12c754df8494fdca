/*
 * Interface adding nothing beyond what BaseStep declares.
 */
package o;

public interface ConnectReaderStepImpl extends BaseStep {
}
