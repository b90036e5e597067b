package event

/**
 * Posted when the team server answers 403: the login token is no longer valid, and every screen
 * that needs it closes.
 */
class TokenExpiredEvent
