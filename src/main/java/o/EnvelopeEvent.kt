/*
 * Writes and parses an approval event carried in an SSE envelope, using Gson's streaming
 * JsonWriter and JsonReader. When writing, this class's own fields come before the superclass
 * fields added by writeBase, all inside one JSON object. When reading, FieldReader maps each JSON
 * name to a numeric id, and any id this class does not claim goes to readBase.
 */
package o

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class EnvelopeEvent : SseEnvelope {
    var transactionId: String? = null
    var message: String? = null
    var approved: Boolean = false

    /**
     * Tags the envelope with the Approved type; the no-argument constructor keeps the superclass
     * default type.
     */
    constructor(transactionId: String?, message: String, approved: Boolean) : super(SseEnvelope.Type.Approved) {
        this.transactionId = transactionId
        this.message = message
        this.approved = approved
    }

    constructor() : super()

    // Numeric field ids are mapped to JSON names by the field writer/reader.
    @Throws(IOException::class)
    fun write(gson: Gson, writer: JsonWriter, fieldWriter: FieldWriter) {
        writer.beginObject()
        fieldWriter.writeName(writer, 22)
        writer.value(message)
        fieldWriter.writeName(writer, 14)
        writer.value(transactionId)
        fieldWriter.writeName(writer, 12)
        writer.value(approved)
        writeBase(gson, writer, fieldWriter)
        writer.endObject()
    }

    @Throws(IOException::class)
    fun read(gson: Gson, reader: JsonReader, fieldReader: FieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            val next = fieldReader.readFieldId(reader)
            // unboxed is false only for a JSON null token, which must still be consumed with
            // nextNull so the reader moves on to the next name.
            val unboxed = reader.peek() != JsonToken.NULL
            if ((next == 5)) {
                if (unboxed) {
                    message = reader.toStringReader()
                } else {
                    message = null
                    reader.nextNull()
                }
            } else if ((next == 14)) {
                if (unboxed) {
                    transactionId = reader.toStringReader()
                } else {
                    transactionId = null
                    reader.nextNull()
                }
            } else if ((next == 23)) {
                if (unboxed) {
                    approved = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                } else {
                    // A null approved value keeps the current value, which is false by default.
                    reader.nextNull()
                }
            } else {
                readBase(gson, reader, next)
            }
        }

        reader.endObject()
    }

    /**
     * Accepts a JSON boolean where a string is expected, so true becomes "true"; every other token
     * goes to nextString, which also accepts numbers.
     */
    private fun JsonReader.toStringReader(): String =
        if (peek() != JsonToken.BOOLEAN) nextString() else nextBoolean().toString()
}
