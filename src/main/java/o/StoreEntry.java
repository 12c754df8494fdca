/*
 * Immutable Store built from an id, name, rank, amount and label. count returns the id,
 * name(MaterialMoney) returns the stored name, and name() returns an empty string.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

public final class StoreEntry implements Store
{
    private final double amount;
    private final int id;
    private final String label;
    private final String name;
    private final int rank;
    
    public StoreEntry(final int id, final String name, final int rank, final double amount, final String label) {
        // Both name and label pass through addByteArrays before any field is set.
        accessgetQposModuleFactoryp.addByteArrays(name, "");
        accessgetQposModuleFactoryp.addByteArrays(label, "");
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.amount = amount;
        this.label = label;
    }
    
    @Override
    public final int count() {
        return this.id;
    }
    
    @Override
    public final String name(final MaterialMoney materialMoney) {
        accessgetQposModuleFactoryp.addByteArrays(materialMoney, "");
        return this.name;
    }
    
    @Override
    public final String name() {
        return "";
    }
}
