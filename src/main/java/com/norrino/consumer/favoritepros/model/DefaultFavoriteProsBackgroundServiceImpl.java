/*
 * Runs each favorite-pros operation as a task on the inherited thread pool, so every method
 * returns at once and results reach FavoriteProsManager rather than the caller. Server syncs and
 * request sending go to one FavoriteProsFetchLogic built in the constructor. The two database
 * loads read FavoriteProDAO directly, check that the manager has a consumer id, and then either
 * cache the rows in the manager or report an error to it.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;

import com.norrino.consumer.favoritepros.vo.FavoriteProRequest;
import com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.session.HABaseBackgroundThreadPoolImpl;

import timber.log.Timber;

public class DefaultFavoriteProsBackgroundServiceImpl
		extends HABaseBackgroundThreadPoolImpl
		implements FavoriteProsBackgroundService {
	
	/**
	 * One instance is shared by every queued task and is wired to the manager singleton, the event
	 * logger and the favorite-pro DAO from ManagerFactory.
	 */
	private final FavoriteProsFetchLogic favoriteProsFetchLogic;

	protected DefaultFavoriteProsBackgroundServiceImpl(Context context) {
		super(context);
		
		favoriteProsFetchLogic =
				new FavoriteProsFetchLogic(context,
						FavoriteProsManager.getInstance(),
						ManagerFactory.getInstance().getEventLogger(),
						ManagerFactory.getInstance().getDb().favoriteProDao());
		
	}
	
	@Override
	public void syncAllFavoriteProsInformation(Context context) {
		// List sync and then map sync run one after the other inside a single pool task.
		threadPoolExecutor.execute(favoriteProsFetchLogic::syncFavoritePros);
	}
	
	@Override
	public void syncFavoriteProsListFromServer(Context context) {
		threadPoolExecutor.execute(favoriteProsFetchLogic::syncFavoriteProsOnly);
		
	}
	@Override
	public void loadFavoriteProsListFromDb(Context context) {
		threadPoolExecutor.execute(() ->
		{
			long consumerId = FavoriteProsManager.getInstance().getEntityId();

			Timber.d("loadProsFromDb - consumerId = %s", consumerId);

			// A consumer id of zero or below means no consumer is known, so the manager gets an
			// error instead of database rows.
			if (consumerId > 0) {
				FavoriteProsManager.getInstance().cacheFavoriteProsList(ManagerFactory.getInstance().getDb().favoriteProDao().getAll());
			} else {
				FavoriteProsManager.getInstance().notifyFavoriteProLoadError(new IllegalStateException("Consumer id isn't set in manager"));
			}
		});
	}
	
	@Override
	public void syncFavoriteProMappingsFromServer(Context context) {
		threadPoolExecutor.execute(favoriteProsFetchLogic::syncFavoriteProsMapOnly);
	}
	@Override
	public void loadFavoriteProMappingsFromDb(Context context) {
		threadPoolExecutor.execute(() -> {
			long consumerId = FavoriteProsManager.getInstance().getEntityId();

			Timber.d("loadProsFromDb - consumerId = %s", consumerId);

			if (consumerId > 0) {
				FavoriteProSpudMap spudMap = ManagerFactory.getInstance().getDb().favoriteProDao().getSpudMap();
				// When no map is stored, nothing is cached and no error is reported.
				if (spudMap != null) {
					FavoriteProsManager.getInstance().cacheMappings(spudMap.getFavoriteProSpIdToSpudIdMap());
				}
			} else {
				FavoriteProsManager.getInstance().notifyFavoriteProMapLoadError(new IllegalStateException("Consumer id isn't set in manager"));
			}
		});
	}
	
	@Override
	public void sendFavoriteProRequest(Context context, FavoriteProRequest favoriteProRequest) {
		// The lambda captures the request, which is sent when the task runs.
		threadPoolExecutor.execute(() -> favoriteProsFetchLogic.sendFavoriteProRequestToServer(favoriteProRequest));
	}
	
}
