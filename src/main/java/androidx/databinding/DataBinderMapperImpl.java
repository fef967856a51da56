package androidx.databinding;

/** The mapper DataBindingUtil loads by this name: the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lantalix.guardian.authenticator.DataBinderMapperImpl());
    }
}
