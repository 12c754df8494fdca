/*
 * Wraps a lazily held message so that hashing, equality and printing act on the value from
 * getValueFrom(defaultInstance). It also adapts map iteration so that entries holding a LazyField
 * expose that resolved message instead of the holder.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class LazyField
  extends LazyMessageHolder
{
  ProtoMessage defaultInstance;
  
  @Override
  public final int hashCode()
  {
    return getValueFrom(this.defaultInstance).hashCode();
  }
  
  @Override
  public final boolean equals(java.lang.Object paramObject)
  {
    // Equality is decided by the resolved message's equals, not by comparing holders.
    return getValueFrom(this.defaultInstance).equals(paramObject);
  }
  
  @Override
  public final String toString()
  {
    return getValueFrom(this.defaultInstance).toString();
  }
  
  static final class LazyIterator<K>
    implements Iterator
  {
    private Iterator<Map.Entry<K, java.lang.Object>> iterator;
    
    public LazyIterator(Iterator<Map.Entry<K, java.lang.Object>> paramIterator)
    {
      this.iterator = paramIterator;
    }
    
    @Override
    public final boolean hasNext()
    {
      return this.iterator.hasNext();
    }
    
    @Override
    public final void remove()
    {
      this.iterator.remove();
    }
    
    @Override
    public final java.lang.Object next()
    {
      Map.Entry localEntry = (Map.Entry)this.iterator.next();
      // Only entries whose value is a LazyField are wrapped; any other entry is returned as is.
      return (localEntry.getValue() instanceof LazyField) ? new LazyEntry(localEntry, (byte)0) : localEntry;
    }
  }
  
  static final class LazyEntry<K>
    implements Map.Entry<K, java.lang.Object>
  {
    Map.Entry<K, LazyField> entry;
    
    LazyEntry(Map.Entry paramEntry, byte paramByte)
    {
      // The byte argument is ignored; this only forwards to the private constructor.
      this(paramEntry);
    }
    
    private LazyEntry(Map.Entry<K, LazyField> paramEntry)
    {
      this.entry = paramEntry;
    }
    
    @Override
    public final K getKey()
    {
      return (K)this.entry.getKey();
    }
    
    @Override
    public final java.lang.Object getValue()
    {
      LazyField localLazyField = (LazyField)this.entry.getValue();
      // A null holder yields null instead of failing.
      if (localLazyField == null) {
        return null;
      }
      return localLazyField.getValueFrom(localLazyField.defaultInstance);
    }
    
    @Override
    public final java.lang.Object setValue(java.lang.Object paramObject)
    {
      // Anything that is not a ProtoMessage is rejected here, before the holder is touched.
      if (!(paramObject instanceof ProtoMessage)) {
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
      }
      LazyMessageHolder localHolder = (LazyField)this.entry.getValue();
      ProtoMessage localNewValue = (ProtoMessage)paramObject;
      ProtoMessage localOldValue = localHolder.value;
      // Clears both byte fields so they no longer hold data from before the new value was set.
      localHolder.cachedBytes = null;
      localHolder.pendingBytes = null;
      localHolder.value = localNewValue;
      // Returns the holder's value field as it stood, not a value resolved through getValueFrom.
      return localOldValue;
    }
  }
}
