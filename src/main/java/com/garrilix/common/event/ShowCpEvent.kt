package com.garrilix.common.event

/** The rain's withdraw-made dialog closed: the rain home shows its interstitial. */
class ShowCpEvent
