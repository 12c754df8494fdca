/*
 * Unchecked exception that carries no message and no cause.
 */
package checkout.Readers.bluetoothScanner

class BluetoothNotOnException : RuntimeException()
