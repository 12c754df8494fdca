package o;

/** The maximum width in ems that an IconSizeProvider gives; no members. */
public interface EmsLimit {
}
