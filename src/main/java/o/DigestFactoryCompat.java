/*
 * Package-private subclass whose only addition is a no-argument constructor delegating to the
 * base.
 */
package o;

class DigestFactoryCompat extends DigestFactoryBase {
    public DigestFactoryCompat(){
        super();
    }
}
