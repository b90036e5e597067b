/*
 * Pairs a sub-key with a value, and equality compares both.
 */
package app.report3

data class ReportData(val subKey: String, val value: String)
