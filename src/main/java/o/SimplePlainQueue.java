/*
 * Holds an ordered list of protobuf fields as parallel tag and value arrays. Each value's Java
 * type follows the wire type in its tag: Long for 0 and 1, AtProtobuf for 2, a nested
 * SimplePlainQueue for a group (3) and Integer for 5. mergeFieldFrom parses fields from a
 * MessageInput and appends them through addField. writeTo replays them to a SettingsApi writer,
 * and getSerializedSize sums their encoded length. Only instances with mutable set accept new
 * fields.
 */
package o;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

public final class SimplePlainQueue {
   /**
    * Shared zero-length instance with mutable false, so addField or mergeFieldFrom on it throws
    * UnsupportedOperationException.
    */
   private static final SimplePlainQueue EMPTY = new SimplePlainQueue(0, new int[0], new java.lang.Object[0], false);
   int size;
   int[] tags;
   java.lang.Object[] values;
   public boolean mutable;
   /**
    * -1 means not yet computed; getSerializedSize stores its sum here and returns it on later
    * calls.
    */
   int memoizedSerializedSize = -1;

   public static SimplePlainQueue empty() {
      return EMPTY;
   }

   public static SimplePlainQueue create() {
      return new SimplePlainQueue();
   }

   /**
    * Builds a new mutable set holding first's fields followed by second's, and leaves both inputs
    * unchanged. The arrays are sized exactly to the total, so sizes 3 and 2 give length 5 and the
    * next addField must grow them. copyOf may carry first's unused slots, but the arraycopy then
    * overwrites every one of them.
    */
   public static SimplePlainQueue concat(SimplePlainQueue first, SimplePlainQueue second) {
      int totalSize = first.size + second.size;
      int[] mergedTags = Arrays.copyOf(first.tags, totalSize);
      System.arraycopy(second.tags, 0, mergedTags, first.size, second.size);
      java.lang.Object[] mergedValues = Arrays.copyOf(first.values, totalSize);
      System.arraycopy(second.values, 0, mergedValues, first.size, second.size);
      return new SimplePlainQueue(totalSize, mergedTags, mergedValues, true);
   }

   private SimplePlainQueue(int size, int[] tags, java.lang.Object[] values, boolean mutable) {
      this.size = size;
      this.tags = tags;
      this.values = values;
      this.mutable = mutable;
   }

   /**
    * Starts with room for 8 fields and accepts additions.
    */
   private SimplePlainQueue() {
      this(0, new int[8], new java.lang.Object[8], true);
   }

   /**
    * Does nothing when the set is empty. A descending writer receives the fields from last to
    * first, and nested groups follow the same order through writeField.
    */
   public final void writeTo(SettingsApi writer) throws IOException {
      if (size == 0) {
         return;
      }

      if (writer.order() == SettingsApi.Order.ASCENDING) {
         for(int i = 0; i < size; ++i) {
            writeField(tags[i], values[i], writer);
         }
      } else {
         for(int i = size - 1; i >= 0; --i) {
            writeField(tags[i], values[i], writer);
         }
      }
   }

   /**
    * Splits the tag into field number and wire type and calls the matching writer method. The
    * value must have the type that was stored for that wire type, or the cast fails. Wire type 4
    * and any unknown type throw.
    */
   private static void writeField(int tag, java.lang.Object value, SettingsApi writer) throws IOException {
      int fieldNumber = TaxDetailAdapter.getTagFieldNumber(tag);
      switch(TaxDetailAdapter.getTagWireType(tag)) {
      case 0:
         writer.writeInt64(fieldNumber, ((Long)value).longValue());
         break;
      case 1:
         writer.writeFixed64(fieldNumber, ((Long)value).longValue());
         break;
      case 2:
         writer.writeBytes(fieldNumber, (AtProtobuf)value);
         break;
      case 3:
         // Group markers swap places when the writer works in reverse order.
         if (writer.order() == SettingsApi.Order.ASCENDING) {
            writer.writeStartGroup(fieldNumber);
            ((SimplePlainQueue)value).writeTo(writer);
            writer.writeEndGroup(fieldNumber);
         } else {
            writer.writeEndGroup(fieldNumber);
            ((SimplePlainQueue)value).writeTo(writer);
            writer.writeStartGroup(fieldNumber);
         }
         break;
      case 5:
         writer.writeFixed32(fieldNumber, ((Integer)value).intValue());
         break;
      default:
         throw new RuntimeException(InvalidProtocolBufferException.JCERSAPublicKey());
      }
   }

   /**
    * Computes each field's encoded size once and caches the total, so later calls return it
    * without rescanning the arrays.
    */
   public final int getSerializedSize() {
      int result;
      if ((result = memoizedSerializedSize) != -1) {
         return result;
      } else {
         result = 0;

         for(int i = 0; i < size; ++i) {
            int tag = tags[i];
            int fieldNumber = TaxDetailAdapter.getTagFieldNumber(tag);
            int fieldSize;
            switch(TaxDetailAdapter.getTagWireType(tag)) {
            case 0:
               fieldSize = CodedOutputStream.isValidPerfMetric(fieldNumber, ((Long)values[i]).longValue());
               break;
            case 1:
               // The value is only cast here, because the size call takes the field number alone.
               Long fixed64 = (Long)values[i];
               fieldSize = CodedOutputStream.JCERSAPublicKey(fieldNumber);
               break;
            case 2:
               fieldSize = CodedOutputStream.createTranslationAppearAnimator(fieldNumber, (AtProtobuf)values[i]);
               break;
            case 3:
               // A group counts the tag-size value twice, matching the start and end markers that
               // writeField emits, then adds the nested set's own cached size.
               fieldSize = (CodedOutputStream.access43200(fieldNumber) << 1) + ((SimplePlainQueue)values[i]).getSerializedSize();
               break;
            case 4:
            default:
               throw new IllegalStateException(InvalidProtocolBufferException.JCERSAPublicKey());
            case 5:
               Integer fixed32 = (Integer)values[i];
               fieldSize = CodedOutputStream.createTranslationAppearAnimator(fieldNumber);
            }

            result += fieldSize;
         }

         memoizedSerializedSize = result;
         return result;
      }
   }

   /**
    * Two sets are equal when their sizes match and their tags and values agree position by
    * position, so the same fields in a different order compare unequal. Array slots past size are
    * ignored, and neither mutable nor the cached size is compared.
    */
   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof SimplePlainQueue)) {
         return false;
      } else {
         SimplePlainQueue queue = (SimplePlainQueue)other;
         int count = size;
         if (count == queue.size) {
            int[] ownTags = tags;
            int[] otherTags = queue.tags;

            for(int i = 0; i < count; ++i) {
               if (ownTags[i] != otherTags[i]) {
                  return false;
               }
            }

            java.lang.Object[] ownValues = values;
            java.lang.Object[] otherValues = queue.values;
            int valueCount = size;

            for(int i = 0; i < valueCount; ++i) {
               if (!ownValues[i].equals(otherValues[i])) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Combines the size, the tags in order and the values' hash codes in order, in line with
    * equals. For an empty set the result is ((0+527)*31+17)*31 = 506974, plus 17, which gives
    * 506991.
    */
   @Override
   public final int hashCode() {
      int tagsHash = 17;
      int count = size;
      int[] tagArray = tags;

      for(int i = 0; i < count; ++i) {
         tagsHash = tagsHash * 31 + tagArray[i];
      }

      // 527 == 17 * 31, the seed for the size term.
      int result = ((count + 527) * 31 + tagsHash) * 31;
      java.lang.Object[] valueArray = values;
      count = size;
      int valuesHash = 17;

      for(int i = 0; i < count; ++i) {
         valuesHash = valuesHash * 31 + valueArray[i].hashCode();
      }

      return result + valuesHash;
   }

   final void print(StringBuilder builder, int indent) {
      for(int i = 0; i < size; ++i) {
         int fieldNumber = TaxDetailAdapter.getTagFieldNumber(tags[i]);
         DebugPrinter.printField(builder, indent, String.valueOf(fieldNumber), values[i]);
      }
   }

   /**
    * Appends at index size, growing the arrays first when they are full.
    */
   public final void addField(int tag, java.lang.Object value) {
      if (!mutable) {
         throw new UnsupportedOperationException();
      } else {
         ensureCapacity();
         tags[size] = tag;
         values[size] = value;
         ++size;
      }
   }

   private void ensureCapacity() {
      int[] currentTags = tags;
      int capacity = currentTags.length;
      if (size == capacity) {
         // Arrays under 4 slots gain 8, and larger ones grow by half, so a length of 8 becomes 12
         // and then 18.
         capacity += capacity < 4 ? 8 : capacity >> 1;
         tags = Arrays.copyOf(currentTags, capacity);
         values = Arrays.copyOf(values, capacity);
      }
   }

   /**
    * Reads the value for a tag the caller has already read and appends it. It returns false only
    * for an end-group tag (wire type 4), which tells the caller's loop to stop. Unknown wire types
    * throw InvalidProtocolBufferException.
    */
   public final boolean mergeFieldFrom(int tag, MessageInput input) throws IOException {
      if (!mutable) {
         throw new UnsupportedOperationException();
      } else {
         int fieldNumber = TaxDetailAdapter.getTagFieldNumber(tag);
         switch(TaxDetailAdapter.getTagWireType(tag)) {
         case 0:
            addField(tag, Long.valueOf(input.readInt64()));
            return true;
         case 1:
            addField(tag, Long.valueOf(input.readFixed64()));
            return true;
         case 2:
            addField(tag, input.readBytes());
            return true;
         case 3:
            SimplePlainQueue group = new SimplePlainQueue();

            int nestedTag;
            // Fills the nested group until a zero tag appears or a nested call meets an end-group
            // tag. It then requires that the last tag read was the end marker for this same field
            // number.
            do {
               nestedTag = input.readTag();
            } while(nestedTag != 0 && group.mergeFieldFrom(nestedTag, input));

            input.checkLastTagWas(TaxDetailAdapter.makeTag(fieldNumber, 4));
            addField(tag, group);
            return true;
         case 4:
            return false;
         case 5:
            addField(tag, Integer.valueOf(input.readFixed32()));
            return true;
         default:
            throw InvalidProtocolBufferException.JCERSAPublicKey();
         }
      }
   }
}
