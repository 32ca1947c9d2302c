package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads by this name: it asks the mappers of the
 * modules whose binding layouts are in the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The merged mapper asks each of these in turn. A mapper that does not own a layout id returns
   * null, as the setting mapper does.
   */
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.walk.DataBinderMapperImpl());
    addMapper(new com.common.setting.DataBinderMapperImpl());
    addMapper(new com.garrilix.answer.DataBinderMapperImpl());
    addMapper(new com.garrilix.jxjb.redenveloprain.DataBinderMapperImpl());
    addMapper(new com.garrilix.jxjb.ui.dialog.DataBinderMapperImpl());
  }
}
