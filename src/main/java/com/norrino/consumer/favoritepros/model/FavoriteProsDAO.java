/*
 * Declares paired save and get operations for favorite-pro data, each keyed by a long id. The data
 * covers a list of favorite pros, a map from one long id to another, a map of activity records per
 * id, a string-to-string state map and a list of review responses.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface FavoriteProsDAO {
	
	public void saveFavoriteProsList( long entityId, List<FavoritePro> list );
	
	public List<FavoritePro> getFavoriteProsList( long entityId );
	
	public void saveFavoriteProsSpIdToSpudIdMap( long entityId, Map<Long, Long> spIdToSpudIdMap );
	
	public Map<Long, Long> getFavoriteProsSpIdToSpudIdMap( long entityId );
	
	public Map<Long, List<FavoriteProActivityRecord>> getFavoriteProsActivtiesMap(long spudId);
	
	public void saveFavoriteProsState( long entityId, HashMap<String, String> state );
	
	public HashMap<String, String> getFavoriteProsState( long entityId );

	public abstract void saveFavoriteProsReviews(long entityId, ArrayList<MyReviewsResponse> response);
	
	public abstract ArrayList<MyReviewsResponse> getFavoriteProsReviews(long entityId);

	public abstract void saveFavoriteProsActivityList(long entityId, Map<Long, List<FavoriteProActivityRecord>> map);

}
