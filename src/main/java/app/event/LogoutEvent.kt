package app.event

/**
 * Posted when the team session ends because the user was logged out.
 */
class LogoutEvent
