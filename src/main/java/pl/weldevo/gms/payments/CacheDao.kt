/*
 * Room data access interface for the payments package; it declares no queries.
 */
package pl.weldevo.gms.payments

import androidx.room.Dao

@Dao
interface CacheDao
