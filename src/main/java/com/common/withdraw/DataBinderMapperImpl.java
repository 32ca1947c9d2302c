package com.common.withdraw;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Binding lookup for the withdraw module, which the answer module's mapper lists. None of the
 * module's binding layouts is in the app yet (the answer mapper binds its pay-type dialog), so it
 * binds no view, knows no tag and no BR id.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
