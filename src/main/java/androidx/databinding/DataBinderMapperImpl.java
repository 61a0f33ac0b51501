package androidx.databinding;

/**
 * The app module's mapper, as the databinding compiler writes it: DataBindingUtil asks it, and it
 * hands on to the app's own tj.ura.application.DataBinderMapperImpl and that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tj.ura.application.DataBinderMapperImpl());
  }
}
