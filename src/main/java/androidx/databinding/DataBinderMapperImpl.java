package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands every lookup to the app's own mapper,
 * which in turn names the base-adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elsarix.icab_passenger.DataBinderMapperImpl());
  }
}
