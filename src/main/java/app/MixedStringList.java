/*
 * A random-access list of strings whose backing storage may hold each element as a String, a
 * ByteValue or a raw byte array, converting on read. get decodes to a String and writes the text
 * back into the slot when the bytes are valid UTF-8; getBytes goes the other way and stores the
 * ByteValue form. Structural changes bump modCount so AbstractList iterators detect concurrent
 * modification, while in-place conversions do not. getRawElements exposes the mixed storage
 * read-only so another list can copy it without decoding.
 */
package app;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class MixedStringList extends AbstractList implements RandomAccess, StringElementList {
   /**
    * Shared empty instance, built in the static initializer below.
    */
   public static final StringElementList EMPTY;
   // Each element is held as a String, a ByteValue or UTF-8 encoded bytes
   private final List<Object> elements;

   @Override
   public final void add(int index, Object element) {
      // The cast throws ClassCastException for anything but a String, so add and set only insert
      // text; byte forms enter only through addBytes or a bulk copy from another
      // StringElementList.
      String value = (String)element;
      this.elements.add(index, value);
      ++this.modCount;
   }

   @Override
   public final Object set(int index, Object element) {
      String value = (String)element;
      // Returns the replaced element converted to a String, whatever form it was stored in.
      return asString(this.elements.set(index, value));
   }

   public MixedStringList() {
      this.elements = new ArrayList<>();
   }

   public MixedStringList(StringElementList source) {
      // Presized to the source's size; addAll then copies its raw elements, so byte forms carry
      // over without being decoded.
      this.elements = new ArrayList<>(source.size());
      this.addAll(source);
   }

   @Override
   public final int size() {
      return this.elements.size();
   }

   @Override
   public final boolean addAll(Collection values) {
      return this.addAll(this.size(), values);
   }

   @Override
   public final boolean addAll(int index, Collection values) {
      Collection source = values;
      // Copying another list's raw elements skips the decoding that its get would do.
      if (values instanceof StringElementList) {
         source = ((StringElementList)values).getRawElements();
      }

      boolean changed = this.elements.addAll(index, source);
      // Incremented even when nothing was added.
      ++this.modCount;
      return changed;
   }

   @Override
   public final void clear() {
      this.elements.clear();
      ++this.modCount;
   }

   @Override
   public final void addBytes(ByteValue bytes) {
      this.elements.add(bytes);
      ++this.modCount;
   }

   @Override
   public final ByteValue getBytes(int index) {
      Object element = this.elements.get(index);
      ByteValue bytes;
      // A stored ByteValue is returned as is and the list is not touched.
      if (element instanceof ByteValue) {
         bytes = (ByteValue)element;
      } else {
         if (element instanceof String) {
            bytes = ByteValue.fromUtf8((String)element);
         } else {
            bytes = (ByteValue)ByteValue.dispatch(new Object[]{(byte[])element}, -1158370691, 1158370691, (int)System.currentTimeMillis());
         }

         // Cache the converted form in place of the original element
         if (bytes != element) {
            this.elements.set(index, bytes);
         }
      }

      return bytes;
   }

   /**
    * Converts without writing back; used where the slot has just been replaced or removed.
    */
   private static String asString(Object element) {
      if (element instanceof String) {
         return (String)element;
      } else {
         return element instanceof ByteValue ? ((ByteValue)element).toUtf8String() : Utf8Bytes.decode((byte[])element);
      }
   }

   @Override
   public final List<?> getRawElements() {
      // Read-only view over the live backing list, so later changes show through it.
      return Collections.unmodifiableList(this.elements);
   }

   @Override
   public final StringElementList getUnmodifiableView() {
      return new UnmodifiableStringList(this);
   }

   @Override
   public final Object get(int index) {
      Object element = this.elements.get(index);
      if (element instanceof String) {
         return (String)element;
      } else if (element instanceof ByteValue) {
         ByteValue bytes = (ByteValue)element;
         String text = bytes.toUtf8String();
         // The decoded text is written back only for valid UTF-8, so invalid bytes stay in place
         // for getBytes and are decoded again on each get.
         if (bytes.isValidUtf8()) {
            // A same-size replacement, so modCount is left alone.
            this.elements.set(index, text);
         }

         return text;
      } else {
         byte[] raw = (byte[])element;
         String text = Utf8Bytes.decode(raw);
         if (Utf8Bytes.isValid(raw)) {
            this.elements.set(index, text);
         }

         return text;
      }
   }

   @Override
   public final Object remove(int index) {
      // The removed element is converted after removal, so the caller still gets text.
      Object removed = this.elements.remove(index);
      ++this.modCount;
      return asString(removed);
   }

   static {
      // The empty backing list is wrapped and exposed only through UnmodifiableStringList.
      MixedStringList emptyList = new MixedStringList();
      EMPTY = new UnmodifiableStringList(emptyList);
   }
}
