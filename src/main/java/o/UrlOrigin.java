/*
 * Models a URL origin of scheme, host and port, built from a mutable Builder whose toString
 * renders the canonical text. The origin keeps that text and uses it for equals, hashCode and
 * toString. The Builder also has static helpers that normalize a host name to lowercase ASCII and
 * parse IPv6 text into an address. decodeHexDigit feeds the IPv6 group parser.
 */
package o;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;

public final class UrlOrigin {
   private final String scheme;
   public final String host;
   public final int port;
   private final String url;

   private UrlOrigin(UrlOrigin.Builder builder) {
      this.scheme = builder.scheme;
      this.host = builder.host;
      int port = builder.port;
      // A port of -1 means unset and resolves to 80 for http and 443 for https; any other scheme
      // keeps -1.
      if (port == -1) {
         String scheme = builder.scheme;
         if (scheme.equals("http")) {
            port = 80;
         } else if (scheme.equals("https")) {
            port = 443;
         } else {
            port = -1;
         }
      }

      this.port = port;
      // The rendered text omits a port equal to the scheme default, so an http builder with port
      // -1 and one with port 80 give the same text and therefore equal origins.
      this.url = builder.toString();
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      boolean same;
      // Equality depends only on the rendered text, not on the individual fields.
      if (other instanceof UrlOrigin && ((UrlOrigin)other).url.equals(this.url)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return this.url;
   }

   public UrlOrigin(UrlOrigin.Builder builder, byte marker) {
      this(builder);
   }

   /**
    * Returns the value of one hex digit in either case, or -1 for any other character; for
    * example, 'B' gives 66 - 65 + 10 = 11.
    */
   public static int decodeHexDigit(char c) {
      if (c >= '0' && c <= '9') {
         return c - 48;
      }
      int base = 97;
      if (c < 'a' || c > 'f') {
         base = 65;
         if (c < 'A' || c > 'F') {
            return -1;
         }
      }
      return c - base + 10;
   }

   public static final class Builder {
      public String scheme;
      public String host;
      public int port = -1;

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append(this.scheme);
         builder.append("://");
         // A host containing a colon is an IPv6 literal, so it is wrapped in brackets.
         if (this.host.indexOf(58) != -1) {
            builder.append('[');
            builder.append(this.host);
            builder.append(']');
         } else {
            builder.append(this.host);
         }

         int port = this.port;
         if (port == -1) {
            String scheme = this.scheme;
            if (scheme.equals("http")) {
               port = 80;
            } else if (scheme.equals("https")) {
               port = 443;
            } else {
               port = -1;
            }
         }

         String scheme = this.scheme;
         int defaultPort;
         if (scheme.equals("http")) {
            defaultPort = 80;
         } else if (scheme.equals("https")) {
            defaultPort = 443;
         } else {
            defaultPort = -1;
         }

         // The port is written only when it differs from the scheme's default: https with 8080
         // gives ':8080', while https with 443 or an unset port gives nothing.
         if (port != defaultPort) {
            builder.append(':');
            builder.append(port);
         }

         return builder.toString();
      }

      // Returns the lowercase ASCII form of a host, or null if it is empty or holds a forbidden character
      public static String normalizeHost(String host) {
         try {
            // IDN.toASCII throws IllegalArgumentException on invalid input, and the catch below
            // turns that into null.
            String asciiHost = IDN.toASCII(host).toLowerCase(Locale.US);
            if (asciiHost.isEmpty()) {
               return null;
            } else {
               for(int i = 0; i < asciiHost.length(); ++i) {
                  char c = asciiHost.charAt(i);
                  // Rejects control characters, DEL and everything above it, and characters that
                  // would break a URL authority: space, '#', '%', '/', ':', '?', '@', brackets and
                  // backslash.
                  if (c <= 31 || c >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                     return null;
                  }
               }

               return asciiHost;
            }
         } catch (IllegalArgumentException e) {
            return null;
         }
      }

      /**
       * Parses input from pos up to limit into 16 bytes and returns null for malformed text. b
       * counts the bytes written, compressBegin marks the byte index after a '::', and groupOffset
       * marks the start of the current group's text. Each group is one to four hex digits, stored
       * big-endian in two bytes.
       */
      public static InetAddress parseIpv6(String input, int pos, int limit) {
         byte[] address = new byte[16];
         int b = 0;
         int compressBegin = -1;
         int groupOffset = -1;

         while (pos < limit) {
            // Any text left after all 16 bytes are filled makes the input too long.
            if (b == 16) {
               return null;
            }

            int afterColons = pos + 2;
            if (afterColons <= limit && input.regionMatches(pos, "::", 0, 2)) {
               // Only one '::' is allowed.
               if (compressBegin != -1) {
                  return null;
               }

               // Advancing b reserves one zero group at the compression point before compressBegin
               // is marked.
               b += 2;
               compressBegin = b;
               if (afterColons == limit) {
                  break;
               }

               groupOffset = afterColons;
            } else {
               // After the first group, each further group must be preceded by ':', unless a '.'
               // starts an IPv4 suffix; any other character fails.
               if (b != 0) {
                  if (!input.regionMatches(pos, ":", 0, 1)) {
                     if (input.regionMatches(pos, ".", 0, 1)) {
                        // An embedded IPv4 suffix is re-read from the start of the last group
                        int addressOffset;
                        // The digits already read as the last hex group are reparsed as the first
                        // decimal octet, so writing starts two bytes back, at b - 2.
                        int start = addressOffset = b - 2;
                        int digitEnd;
                        for (; groupOffset < limit; groupOffset = digitEnd) {
                           if (addressOffset == 16) {
                              return null;
                           }

                           if (addressOffset != start) {
                              if (input.charAt(groupOffset) != '.') {
                                 return null;
                              }

                              groupOffset++;
                           }

                           digitEnd = groupOffset;
                           int octet = 0;
                           for (; digitEnd < limit; digitEnd++) {
                              char c = input.charAt(digitEnd);
                              if (c < '0' || c > '9') {
                                 break;
                              }

                              // Leading zeros are rejected: any digit after an initial 0 in the
                              // same octet fails.
                              if (octet == 0 && groupOffset != digitEnd) {
                                 return null;
                              }

                              octet = octet * 10 + c - 48;
                              if (octet > 255) {
                                 return null;
                              }
                           }

                           if (digitEnd - groupOffset == 0) {
                              return null;
                           }

                           address[addressOffset] = (byte)octet;
                           addressOffset++;
                        }

                        if (addressOffset == b + 2) {
                           b += 2;
                           break;
                        }

                        return null;
                     }

                     return null;
                  }

                  pos++;
               }

               groupOffset = pos;
            }

            pos = groupOffset;
            int value = 0;
            for (; pos < limit; pos++) {
               int digit = UrlOrigin.decodeHexDigit(input.charAt(pos));
               if (digit == -1) {
                  break;
               }

               value = (value << 4) + digit;
            }

            int groupLength = pos - groupOffset;
            // Empty groups and groups longer than four digits fail.
            if (groupLength == 0 || groupLength > 4) {
               return null;
            }

            int next = b + 1;
            address[b] = (byte)(value >>> 8);
            b += 2;
            address[next] = (byte)value;
         }

         // Moves the groups after "::" to the end and zero-fills the gap
         if (b != 16) {
            if (compressBegin == -1) {
               return null;
            }

            // For example, with '::1' b ends at 4 and compressBegin is 2, so bytes 2-3 move to
            // 14-15 and bytes 2-13 are zeroed.
            int tailLength = b - compressBegin;
            System.arraycopy(address, compressBegin, address, 16 - tailLength, tailLength);
            Arrays.fill(address, compressBegin, 16 - b + compressBegin, (byte)0);
         }

         try {
            return InetAddress.getByAddress(address);
         } catch (UnknownHostException e) {
            // getByAddress fails only for an address of illegal length, and a 16-byte array is a
            // legal length.
            throw new AssertionError();
         }
      }
   }
}
