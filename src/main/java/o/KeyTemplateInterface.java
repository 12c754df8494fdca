/*
 * Declares no members of its own beyond BaseKeyTemplateInterface.
 */
package o;

public interface KeyTemplateInterface extends BaseKeyTemplateInterface {}
