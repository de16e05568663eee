package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil loads by this name. Each added mapper
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrino.consumer.DataBinderMapperImpl());
    addMapper(new com.norrimex.trustedform.sdk.DataBinderMapperImpl());
    addMapper(new com.belnomex.core.DataBinderMapperImpl());
    addMapper(new com.belnomex.feature.reviews.DataBinderMapperImpl());
    addMapper(new com.obridex.androidmessaging.DataBinderMapperImpl());
  }
}
