package o;

/**
 * Declares nothing of its own. An implementer only takes on what isDuplexokhttp declares.
 */
public interface ExtendedContract2 extends isDuplexokhttp
{
}
