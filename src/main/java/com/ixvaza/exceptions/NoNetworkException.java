/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.ixvaza.exceptions;

public class NoNetworkException extends Exception {
    private static final long serialVersionUID = 9999;
}
