/*
 * Binding callbacks for a stub and result receiver, optionally with an extra.
 */
package o;

interface RegistryCallbacks {
  void onBind(RegistryStub<?> stub, RegistryResultReceiver resultReceiver);
  void onBindWithExtra(RegistryStub<?> stub, RegistryResultReceiver resultReceiver,
      SaleCartViewModelCompanion<?> extra);
}
