/*
 * Package-private BatchEditBase subclass that adds only an empty public constructor.
 */
package o;

class AlternativeNames extends BatchEditBase
{

    public AlternativeNames()
    {
    }
}
