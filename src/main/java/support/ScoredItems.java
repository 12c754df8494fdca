/*
 * Holds a list of items plus a scale, symbol, weight and two labels; only the symbol and labels
 * affect its hash.
 */
package support;

import java.util.List;

public final class ScoredItems {
    public  final List<Item> items;
    public  final double scale;
    private final char symbol;
    private final double weight;
    private final String firstLabel;
    private final String secondLabel;
    public ScoredItems(List<Item> items, char symbol, double weight, double scale, String firstLabel, String secondLabel) {
        this.items = items;
        this.symbol = symbol;
        this.weight = weight;
        this.scale = scale;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    @Override
    public int hashCode(){
        // Folds symbol, secondLabel and firstLabel with multiplier 31, ignoring items, weight and
        // scale; a null label throws.
        return (0x1F * (0x1F * symbol + secondLabel.hashCode())
                + firstLabel.hashCode());
    }
}
