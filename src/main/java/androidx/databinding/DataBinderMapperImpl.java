package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding build step would generate it: the app module's
 * mapper, which brings in the ad and lib modules' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fendalia.app.DataBinderMapperImpl());
    }
}
