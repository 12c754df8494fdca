package o;

/**
 * Groups three independent object pools, two of them package-visible, with an array of 32 HttpSlot
 * entries, all created empty by the constructor.
 */
public final class HttpSlotHolder {
    ObjectPools.Pool<HttpSlot> third;
    ObjectPools.Pool<PooledEntry> second;
    HttpSlot[] slots;
    private ObjectPools.Pool<PooledEntry> first;

    public HttpSlotHolder() {
        ObjectPools.Pool<PooledEntry> pool = new ObjectPools.BasicPool<>();
        this.first = pool;
        this.second = new ObjectPools.BasicPool<>();
        this.third = new ObjectPools.BasicPool<>();
        // Every entry starts null, and the length stays fixed at 32 because no code here reassigns
        // or grows the array.
        this.slots = new HttpSlot[32];
    }
}
