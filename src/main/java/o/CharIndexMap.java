/*
 * Holds size counters and an atomically replaceable reference to a Table of int slots and String
 * entries. The constructor always builds the same starting table, and toString reports only the
 * size and hashSize counters next to fixed zero totals.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

public final class CharIndexMap {

    private AtomicReference<Table> tables;
    private int initialCapacity;
    private boolean readOnly;
    private boolean threadSafe;
    private CharIndexMap parent = null;
    private int pendingSize;
    private int size;
    private int spillSize;
    private int hashSize;
    private int maxSize;

    public CharIndexMap(int initialCapacity) {
        this.initialCapacity = initialCapacity;
        this.readOnly = true;
        this.threadSafe = true;
        // Every instance starts from this one table shape whatever initialCapacity is: 4 bits, a
        // 512-int slot array and 128 string entries.
        this.tables = new AtomicReference<>(new Table(64, 4, new int[512], new String[128], 448, 512));
    }

    @Override
    public final String toString() {
        // The six counts after hashSize are literal zeros; only size and hashSize come from
        // fields, and both start at 0.
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]", new java.lang.Object[]{getClass().getName(), Integer.valueOf(this.size), Integer.valueOf(this.hashSize), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)});
    }

    /**
     * Table keeps the slot array and the string array together so that one AtomicReference swap
     * replaces both.
     */
    static final class Table {
        private int hashSize = 64;
        private int bits;
        private int capacity;
        private int count = 0;
        private int limit;
        private int[] table;
        private String[] strings;

        public Table(int initialSize, int bits, int[] table, String[] strings, int limit, int capacity) {
            this.bits = bits;
            this.table = table;
            this.strings = strings;
            this.limit = 448;
            this.capacity = 512;
        }
    }
}
