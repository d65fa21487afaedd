/*
 * Enumerates team statistics, each carrying a lowercase hyphenated key string; for example
 * CleanSheets has the key "clean-sheets".
 */
package app.stats.entity

import java.io.Serializable

enum class TeamStatType(val key: String) : Serializable {
    Goals("goals"),
    Shots("shots"),
    Conversion("conversion"),
    CleanSheets("clean-sheets"),
    Passes("passes"),
    PassAcc("pass-accuracy"),
    GoalsConceded("goals-conceded"),
    FoulsConceded("fouls-conceded"),
    Yellow("yellow-cards"),
    Red("red-cards")
}
