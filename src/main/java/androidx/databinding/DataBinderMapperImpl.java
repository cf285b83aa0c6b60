/*
 * Makes data binding lookups reach the mapper of the app's layouts.
 */
package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil loads by this name (the Android Gradle plugin would
 * generate it): it hands lookups on to the mapper of the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // MergedDataBinderMapper consults each registered mapper on every binding lookup.
        addMapper(new kr.co.velterio.moms.DataBinderMapperImpl());
    }
}
