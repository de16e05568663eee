/*
 * Declares a single call that returns the favorite-pro activity records for a given spud id.
 */
package com.norrino.consumer.favoritepros.manager;

import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;

import java.util.List;

public interface FavoriteProsBackgroundService {

	List<FavoriteProActivityRecord> getFavoriteProActivities(long spudId);
}
