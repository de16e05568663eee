/*
 * Declares the background favorite-pros operations: server syncs of the pro list and of the
 * sp-to-spud id map, database loads of each, and sending one favorite request.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;

import com.norrino.consumer.favoritepros.vo.FavoriteProRequest;

public interface FavoriteProsBackgroundService {
	
	void syncAllFavoriteProsInformation(Context context);
	
	void syncFavoriteProsListFromServer(Context context);

	void loadFavoriteProsListFromDb(Context context);
	
	void syncFavoriteProMappingsFromServer(Context context);
	
	void loadFavoriteProMappingsFromDb(Context context);
	
	void sendFavoriteProRequest(Context context, FavoriteProRequest favoriteProRequest);
	
	
}
