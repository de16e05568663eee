package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil loads by this name. Each added mapper
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrimex.trustedform.sdk.DataBinderMapperImpl());
  }
}
