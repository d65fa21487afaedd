package app.db

import androidx.room.Entity

@Entity
internal class PlaceholderEntity
