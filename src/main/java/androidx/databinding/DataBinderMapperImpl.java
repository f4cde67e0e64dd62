package androidx.databinding;

/**
 * DataBindingUtil instantiates this class, which the data binding compiler normally generates: it
 * merges the app's mapper, whose collectDependencies() adds the databinding-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registered at construction, before DataBindingUtil can look up a binding for any layout.
    addMapper(new com.rendatra.kunpeng.DataBinderMapperImpl());
  }
}
