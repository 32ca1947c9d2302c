package com.garrilix.common.event

/**
 * Posted when the server answers that the user's login has expired.
 */
class LoginExpiredEvent
