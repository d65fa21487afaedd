/*
 * Header row for the lineup section, showing the lineup header string.
 */
package app.match.summary

import items.TextActionItem
import app.resources.R_string

class LineupHeaderItem : TextActionItem(R_string.lineupHeader)
