/*
 * Builds the ordered header list for a gRPC request. Fixed scheme, method, authority, path,
 * user-agent, content-type and te headers come first, followed by the caller's remaining metadata
 * entries. The static Header constants are shared by every call.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

final class GrpcHeaders {
    private static Header GET_METHOD = new Header(Header.METHOD, "GET");
    private static Header GRPC_CONTENT_TYPE = new Header(StandardHeaders.CONTENT_TYPE.name(), "application/grpc");
    private static Header HTTPS_SCHEME = new Header(Header.SCHEME, "https");
    private static Header HTTP_SCHEME = new Header(Header.SCHEME, "http");
    private static Header POST_METHOD = new Header(Header.METHOD, "POST");
    private static Header TE_TRAILERS = new Header("te", "trailers");

    /**
     * str is the default path, str2 the authority and str3 the user agent; z selects GET over POST
     * and z2 selects http over https. Null metadata, path or authority throws in that order, while
     * str3 is not checked.
     */
    public static List<Header> createHeaders(Metadata metadata, String str, String str2, String str3, boolean z, boolean z2) {
        if (metadata == null) {
            throw new NullPointerException("headers");
        } else if (str == null) {
            throw new NullPointerException("defaultPath");
        } else if (str2 != null) {
            // Removes these entries from the caller's own metadata before serializing, so their
            // values cannot duplicate the fixed headers added below; the argument is changed as a
            // side effect.
            metadata.remove(StandardHeaders.CONTENT_TYPE);
            metadata.remove(StandardHeaders.TE);
            metadata.remove(StandardHeaders.USER_AGENT);
            // The extra 7 matches the seven fixed headers added before the metadata entries.
            List<Header> arrayList = new ArrayList<>(HeaderSizing.size(metadata) + 7);
            if (z2) {
                arrayList.add(HTTP_SCHEME);
            } else {
                arrayList.add(HTTPS_SCHEME);
            }
            if (z) {
                arrayList.add(GET_METHOD);
            } else {
                arrayList.add(POST_METHOD);
            }
            arrayList.add(new Header(Header.AUTHORITY, str2));
            arrayList.add(new Header(Header.PATH, str));
            arrayList.add(new Header(StandardHeaders.USER_AGENT.name(), str3));
            arrayList.add(GRPC_CONTENT_TYPE);
            arrayList.add(TE_TRAILERS);
            byte[][] serialize = HeaderSerializer.serialize(metadata);
            // Serialized metadata alternates name and value; pseudo-headers and ones already set are skipped
            for (int i = 0; i < serialize.length; i += 2) {
                ByteString of = ByteString.of(serialize[i]);
                String utf8 = of.utf8();
                if (!(utf8.startsWith(":") || StandardHeaders.CONTENT_TYPE.name().equalsIgnoreCase(utf8) || StandardHeaders.USER_AGENT.name().equalsIgnoreCase(utf8))) {
                    // Reads the value at i + 1, so this relies on the serialized array having an
                    // even length of name/value pairs.
                    arrayList.add(new Header(of, ByteString.of(serialize[i + 1])));
                }
            }
            return arrayList;
        } else {
            throw new NullPointerException("authority");
        }
    }
}
