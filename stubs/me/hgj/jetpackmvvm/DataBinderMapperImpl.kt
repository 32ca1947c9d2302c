// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm

import androidx.databinding.MergedDataBinderMapper

/**
 * The library's data-binding mapper, which the app's own mapper lists among its dependencies.
 * The stand-in has no binding layouts: as a merged mapper with no mappers added, it binds no
 * view (null), knows no layout tag (0) and no BR id (null). It extends MergedDataBinderMapper
 * rather than DataBinderMapper because overriding the abstract methods directly would name
 * androidx.databinding.DataBindingComponent, which data binding generates per app and which the
 * build does not have.
 */
class DataBinderMapperImpl : MergedDataBinderMapper()
