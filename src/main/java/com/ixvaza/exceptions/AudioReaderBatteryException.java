/*
 * Checked exception whose only constructor passes the caller's message unchanged to Exception.
 */
package com.ixvaza.exceptions;

public class AudioReaderBatteryException extends Exception {
    public AudioReaderBatteryException(String message) {
        super(message);
    }
}
