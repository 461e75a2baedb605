package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, joining the modules' mappers: the base library's, and
 * the hitch-ride module's and the app's by package (MergedDataBinderMapper loads
 * "<package>.DataBinderMapperImpl" on the first layout it cannot bind otherwise), so a build that
 * does not hold one of them yet still binds the others. Each module mapper brings in the mappers
 * it depends on (BRVAH, base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvolor.base.DataBinderMapperImpl());
    addMapper("com.nordenex.hitchride");
    addMapper("com.obnevio.driver");
  }
}
