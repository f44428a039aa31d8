package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it joins the app's layout mapper, which brings in
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrarel.server.ctshost.DataBinderMapperImpl());
    }
}
