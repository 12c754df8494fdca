/*
 * Abstract base, typed over a MessageSchema.Base subtype, that declares what a handler for message
 * extensions must supply. Extension fields are tested for presence, sized and written as map
 * entries, read back by wire type, and merged together with unknown fields. Objects are also
 * converted to and from schemas and cleared. No state or call order is fixed here; each subclass
 * supplies all behaviour.
 */
package app;

import java.io.IOException;
import java.util.Map;

abstract class ExtensionHandler<T extends MessageSchema.Base<T>> {

  abstract boolean hasExtension(FieldInfo fieldInfo);

  abstract int entrySize(Map.Entry<?, ?> extension);

  abstract void writeEntry(Writer writer, Map.Entry<?, ?> extension)
      throws IOException;

  abstract java.lang.Object readField(Reader reader, FieldInfo extensionField, int wireType);

  /**
   * Returns a UB, the same type as the unknownFieldSchema argument, so a caller can pass the
   * result into the next read.
   */
  abstract <UT, UB> UB readUnknownFields(
      Source reader, java.lang.Object messageLite,
      Reader extensions, MessageSchema<T> fieldType,
      UB unknownFieldSchema, UnknownFields<UT, UB> schema)
      throws IOException;
  abstract void readFrom(
      Target source, java.lang.Object messageLite, Reader extensions, MessageSchema<T> messageField)
          throws IOException;

  abstract void writeTo(
      Source writer, java.lang.Object extensions, Reader messageField, MessageSchema<T> messageField2)
      throws IOException;

  abstract MessageSchema<T> toSchema(java.lang.Object message);

  abstract MessageSchema<T> fromObject(java.lang.Object form);

  abstract void clearObject(java.lang.Object messageSetField);
}
