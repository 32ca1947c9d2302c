package com.garrilix.common.bean.walk

/** The sign-in task of the home header. */
class HomeSignTask
