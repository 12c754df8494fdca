/*
 * A Runnable that passes its stored fragment to MaterialClientDetailFragment.dispatch in a
 * one-element array, along with two fixed integers and the fragment's identity hash code.
 */
package o;

import clients.MaterialClientDetailFragment;

public final class ClientDetailRunnable implements java.lang.Runnable {
  private MaterialClientDetailFragment clientFragment;

  @Override
  public final void run() {
    MaterialClientDetailFragment clientDetailFragment = this.clientFragment;
    MaterialClientDetailFragment.dispatch(new java.lang.Object[] {clientDetailFragment,},
        142698586, -142698585, System.identityHashCode(clientDetailFragment));
  }

  public ClientDetailRunnable(MaterialClientDetailFragment clientDetailFragment) {
    this.clientFragment = clientDetailFragment;
  }
}
