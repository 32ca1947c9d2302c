package com.garrilix.common.bean.walk

/** A home list row with one image. */
class HomeSingleImageTask
