// Stand-in for the data-binding mapper of com.example.library_mvvm, which the answer module's
// mapper lists.
package com.example.library_mvvm

import androidx.databinding.MergedDataBinderMapper

/** The stand-in has no binding layouts: it binds no view, knows no tag and no BR id. */
class DataBinderMapperImpl : MergedDataBinderMapper()
