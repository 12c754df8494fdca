/*
 * Serializable holder of one setting's key, label, value and unit, its minimum and maximum range,
 * ratio, count, index and enabled flag.
 */
package o;

import java.io.Serializable;

public class Settings implements Serializable
{
    public int count;
    public boolean enabled;
    public int index;
    public String key;
    public String label;
    public double maximum;
    public double minimum;
    public double ratio;
    public String unit;
    public String value;
}
