package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts and, through its dependencies,
 * the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new no.talrebex.jalritia.DataBinderMapperImpl());
  }
}
