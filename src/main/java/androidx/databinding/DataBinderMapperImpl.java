package androidx.databinding;

/**
 * The app's mapper, which data binding generates per app and DataBindingUtil builds: it asks the
 * mapper of each module whose bindings are in the build, and through them their dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.walk.DataBinderMapperImpl());
  }
}
