/*
 * Keeps a linked chain of 16-slot token segments and renders them for debugging. toString walks
 * the chain with a TokenReader, which steps slot by slot, follows each segment's next link and
 * tracks object and array nesting so field names can be shown.
 */
package o;

import java.io.IOException;

public class TokenBuffer extends ModuleInfo {
   static {
      ModuleInfo.Feature.collectDefaults();
   }

   private boolean closed;
   private BankAccountSetupFragmentArgs args;
   private TokenContext parentContext;
   private Segment firstSegment;
   private boolean bufferFirst;
   private boolean flushed;

   @Override
   public String toString() {
      StringBuilder value = new StringBuilder();
      value.append("[TokenBuffer: ");
      // Each call re-reads from the first segment with a fresh reader and no parent context.
      TextInput reader = new TokenReader(this.firstSegment, null, this.bufferFirst, this.flushed, this.args);
      int count1 = 0;
      try {
         while (true) {
            TokenType token = reader.nextToken();
            if (token == null) {
               break;
            } else {
               // Counting continues past the first 100 tokens so the tail can be reported: 130
               // tokens print 100 entries and then " ... (truncated 30 entries)", and exactly 100
               // prints "truncated 0".
               if (count1 < 100) {
                  if (count1 > 0) {
                     value.append(", ");
                  }

                  value.append(token.toString());
                  // A field-name token is followed by the key itself in parentheses.
                  if (token == TokenType.FIELD_NAME) {
                     value.append('(');
                     value.append(reader.getCurrentName());
                     value.append(')');
                  }
               }

               count1++;
            }
         }

         if (count1 >= 100) {
            value.append(" ... (truncated ").append(count1 - 100).append(" entries)");
         }

         value.append(']');
         return value.toString();
      } catch (IOException e) {
         // toString cannot throw checked exceptions, so a read failure surfaces as
         // IllegalStateException.
         throw new IllegalStateException(e);
      }
   }

   @Override
   public void flush() throws IOException {
   }

   @Override
   public void close() throws IOException {
      this.closed = true;
   }

   /**
    * Block of 16 token slots; values holds each slot's payload, such as a field name, and next
    * links to the following block or is null at the end of the chain.
    */
   protected static final class Segment {
      static final TokenType[] TOKENS = new TokenType[16];
      long tokenBits;
      Segment next;
      Object[] values = new Object[16];

      public Segment() {
      }

      static {
         // Slot 0 stays empty; slots 1..15 hold the token types in declaration order.
         TokenType[] tokens = TokenType.values();
         // Math.min keeps the copy inside the 16-slot table even if TokenType declares more than
         // 16 constants.
         System.arraycopy(tokens, 1, TOKENS, 1, Math.min(15, tokens.length - 1));
      }
   }

   protected static final class TokenReader extends Blake3Parameters {
      private TokenReadContext cursor;
      private TokenContext context;
      private int index;
      private boolean done;
      private Segment segment;
      private ByteBuilder pending = null;
      private boolean withAny;
      private boolean withTypes;
      private boolean withValues;

      public TokenReader(Segment segment, TokenContext context, boolean hasNativeTypeIds, boolean hasNativeValues, BankAccountSetupFragmentArgs version) {
         super((byte) 0);
         this.segment = segment;
         // Starting at -1 makes the first nextToken increment land on slot 0.
         this.index = -1;
         this.context = context;
         this.cursor = TokenReadContext.createRoot(version);
         this.withTypes = hasNativeTypeIds;
         this.withValues = hasNativeValues;
         this.withAny = hasNativeTypeIds || hasNativeValues;
      }

      @Override
      public final void close() throws IOException {
         if (!this.done) {
             this.done = true;
         }
      }

      @Override
      public final TokenType nextToken() throws IOException {
         // After close, or with no segment at all, the reader reports end of input as null.
         if (this.done) {
             return null;
         }
         Segment segment = this.segment;
         if (segment == null) {
             return null;
         }
         // After slot 15 the reader moves to slot 0 of the next segment, and a null link ends the
         // stream.
         if (++this.index >= 16) {
             this.index = 0;
             this.segment = this.segment.next;
             if (this.segment == null) {
                 return null;
             }
         }
         long bits = this.segment.tokenBits;
         int ix = (int) 0L & 0xF;
         this.currentToken = Segment.TOKENS[ix];
         // The field name is stored on the current context, so getCurrentName can return it while
         // the following value is read.
         if (this.currentToken == TokenType.FIELD_NAME) {
            Object value = this.segment.values[this.index];
            String name = (value instanceof String) ? ((String)value) : value.toString();
            this.cursor.currentName = name;
         } else if (this.currentToken == TokenType.START_OBJECT) {
            this.cursor = this.cursor.createChildObject();
         } else if (this.currentToken == TokenType.START_ARRAY) {
            this.cursor = this.cursor.createChildArray();
         } else if (this.currentToken == TokenType.END_OBJECT || this.currentToken == TokenType.END_ARRAY) {
            this.cursor = this.cursor.exit();
         } else {
            this.cursor.onValue();
         }
         return this.currentToken;
      }

      @Override
      public final String getCurrentName() {
         // On a start token the cursor has already moved into the new child, so the name that
         // introduced the object or array is held by the parent.
         if (this.currentToken != TokenType.START_OBJECT && this.currentToken != TokenType.START_ARRAY) {
            return this.cursor.getCurrentName();
         }
         return this.cursor.getParent().getCurrentName();
      }

      @Override
      public final String currentName() {
         return getCurrentName();
      }
   }
}
