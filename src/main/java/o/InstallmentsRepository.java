package o;

public class InstallmentsRepository {
    public static final int checkRadix(int radix) {
        NumberProgression range = new ClosedIntRange(2, 36);
        if (range.first <= radix && radix <= range.last) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new ClosedIntRange(2, 36));
    }
}
