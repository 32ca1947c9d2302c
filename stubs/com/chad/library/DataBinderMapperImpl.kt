// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (com.chad.library), which
// the answer module's mapper lists; the served .aar does not ship one.
package com.chad.library

import androidx.databinding.MergedDataBinderMapper

/** The library has no binding layouts: it binds no view, knows no tag and no BR id. */
class DataBinderMapperImpl : MergedDataBinderMapper()
