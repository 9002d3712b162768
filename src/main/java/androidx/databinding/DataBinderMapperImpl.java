package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (new androidx.databinding.DataBinderMapperImpl()),
 * which the data-binding compiler generates for an app: a MergedDataBinderMapper holding the app
 * module's mapper, com.prisanix.common.DataBinderMapperImpl. That mapper's collectDependencies adds
 * the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prisanix.common.DataBinderMapperImpl());
  }
}
