package com.garrilix.common.event

/** A gold reward was taken: the home reloads its data. */
class RefreshHomeEvent2
