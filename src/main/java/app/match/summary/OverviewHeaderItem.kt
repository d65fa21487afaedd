/*
 * Header row for the overview section, showing the overview header string.
 */
package app.match.summary

import items.TextActionItem
import app.resources.R_string

class OverviewHeaderItem : TextActionItem(R_string.overviewHeader)
