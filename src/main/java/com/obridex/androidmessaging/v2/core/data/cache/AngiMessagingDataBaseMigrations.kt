package com.obridex.androidmessaging.v2.core.data.cache

import androidx.room.migration.AutoMigrationSpec

/**
 * The specs of the auto-migrations 1 to 2, 2 to 3 and 3 to 4: each needs no step beyond the copies and renames that
 * the generated migration runs.
 */
object AngiMessagingDataBaseMigrations {
  class Migrate1to2 : AutoMigrationSpec

  class Migrate2to3 : AutoMigrationSpec

  class Migrate3to4 : AutoMigrationSpec
}
