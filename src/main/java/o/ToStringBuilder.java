/*
 * Builds texts like "Name{a=1, b=2}" from a singly linked list of name-value holders. Each add
 * call appends a holder at the tail, and toString walks the list from the head in that order.
 */
package o;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ToStringBuilder {

    public static final class Builder {
        public boolean omitNulls = false;
        private boolean flag = false;
        private final String className;
        /**
         * Dummy head whose own value is never printed, so the list and tail are never null and
         * appending needs no empty case.
         */
        private final Holder head = new Holder((byte) 0);
        public Holder tail = head;

        public final String toString() {
            boolean z = this.omitNulls;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            String str = "";
            for (Holder holder = this.head.next; holder != null; holder = holder.next) {
                java.lang.Object obj = holder.value;
                // With omitNulls set, null-valued Holder entries are skipped, but Unnamed entries
                // always print; so add("x",1) then add("y",null) gives "Point{x=1}", or
                // "Point{x=1, y=null}" without the setting.
                if (holder instanceof Unnamed || obj != null || !z) {
                    sb.append(str);
                    if (holder.name != null) {
                        sb.append(holder.name);
                        sb.append('=');
                    }
                    // Arrays are wrapped once for deepToString and the outer brackets removed, so
                    // int[]{1,2} becomes "[[1, 2]]" and then "[1, 2]".
                    if (obj != null && obj.getClass().isArray()) {
                        String deepToString = Arrays.deepToString(new java.lang.Object[]{obj});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    str = ", ";
                }
            }
            sb.append('}');
            return sb.toString();
        }

        public Builder(String str, byte b) {
            this(str);
        }

        private Builder(String str) {
            this.className = str;
        }

        public static class Holder {
            @CheckForNull
            public Holder next;
            @CheckForNull
            String name;
            @CheckForNull
            public java.lang.Object value;

            private Holder() {
            }

            public Holder(byte b) {
                this();
            }
        }

        static final class Unnamed extends Holder {
            private Unnamed() {
                super((byte) 0);
            }

            Unnamed(byte b) {
                this();
            }
        }

        /**
         * Unnamed holders are appended the same way as add, but are printed even when omitNulls is
         * set and their value is null.
         */
        public final Builder addUnnamed(String str, java.lang.Object obj) {
            Unnamed unnamed = new Unnamed((byte) 0);
            this.tail.next = unnamed;
            this.tail = unnamed;
            unnamed.value = obj;
            unnamed.name = str;
            return this;
        }

        public final Builder add(String str, @CheckForNull java.lang.Object obj) {
            Holder holder = new Holder((byte) 0);
            this.tail.next = holder;
            this.tail = holder;
            holder.value = obj;
            holder.name = str;
            return this;
        }
    }
}
