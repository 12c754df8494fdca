package internal;

import o.KeyedEntry;

/**
 * A tap on the category form's parent field: the picker opens without the category chosen now.
 */
public class CategoryPickerEvent {
    public final KeyedEntry selectedCategory;

    public CategoryPickerEvent(KeyedEntry selectedCategory) {
        this.selectedCategory = selectedCategory;
    }
}
