// Stand-in for the mapper that the data-binding build step writes into the app (the step is not
// available here): the app module's mapper, which brings in the mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belvoria.whchat.DataBinderMapperImpl());
    }
}
