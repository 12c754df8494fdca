package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil creates: it hands
 * on to the app module's mapper, which names the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvaza.mpos.DataBinderMapperImpl());
    }
}
