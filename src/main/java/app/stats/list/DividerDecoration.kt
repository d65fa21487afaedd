package app.stats.list

/** The player leaderboard's rows are divided as the team rankings' are. */
typealias DividerDecoration = statlist.DividerDecoration
