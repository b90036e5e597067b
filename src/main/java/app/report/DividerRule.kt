/*
 * One predicate over a GridDivider and its GridLayout, returning true to skip the divider.
 */
package app.report

import app.grid.GridDivider
import app.grid.GridLayout

/**
 * Decides whether a grid divider is left out when dividers are drawn.
 */
interface DividerRule {
    fun shouldSkip(divider: GridDivider, grid: GridLayout): Boolean
}
