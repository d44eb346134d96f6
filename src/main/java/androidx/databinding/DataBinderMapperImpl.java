/*
 * Adds the app's generated mapper to the merged mapper at construction, so layout lookups reach
 * it.
 */
package androidx.databinding;

import app.databinding.DataBinderImpl;

/**
 * The mapper DataBindingUtil loads by this name: the app's bindings, whose mapper adds the
 * libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new DataBinderImpl());
    }
}
