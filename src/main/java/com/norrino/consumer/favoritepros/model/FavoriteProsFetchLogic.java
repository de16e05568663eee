/*
 * Makes the favorite-pros server calls and routes their results into FavoriteProsManager. Each
 * call sends the manager's entity id twice plus its entity hash. When a list or map sync throws a
 * RuntimeException, it reads the stored copy from FavoriteProDAO and passes it to the manager's
 * error handler. Sending a favorite request checks that the returned map agrees with the request.
 * On agreement it notifies the manager, saves the map and resyncs the list; a mismatch or an
 * exception is reported as a failed update.
 */
package com.norrino.consumer.favoritepros.model;

import android.content.Context;

import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManagerInterface;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProRequest;
import com.norrino.consumer.favoritepros.webservice.FavoriteProWebservice;
import com.norrino.consumer.persistence.dao.FavoriteProDAO;
import com.norrino.library.logging.EventLogger;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FavoriteProsFetchLogic {
	
	private Context context;
	private FavoriteProWebservice favoriteProWebservice;
	private FavoriteProsManager favoriteProsManager;
	private final EventLogger eventLogger;
	private FavoriteProDAO favoriteProDAO;
	private ConversionEventManagerInterface conversionEventManager;
	
	
	public FavoriteProsFetchLogic(Context context,
										FavoriteProsManager favoriteProsManager,
										EventLogger eventLogger,
										FavoriteProDAO favoriteProDAO) {
		this.context = context;
		this.favoriteProsManager = favoriteProsManager;
		this.eventLogger = eventLogger;
		this.favoriteProDAO = favoriteProDAO;
	}
	
	/**
	 * Failures in the list sync are caught inside syncFavoriteProsOnly, so the map sync still
	 * runs.
	 */
	public void syncFavoritePros() {
		
		syncFavoriteProsOnly();
		syncFavoriteProsMapOnly();
	}
	
	public void syncFavoriteProsOnly() {
		try {
			List<FavoritePro> response = getFavoriteProWebservice().getFavoritePros(
					favoriteProsManager.getEntityId(),
					favoriteProsManager.getEntityId(),
					favoriteProsManager.getEntityHash()
			);
			favoriteProsManager.saveFavoritePros(response);
		} catch (RuntimeException rte) {
			Timber.e(rte, rte.toString());
			// Stored rows go to the error handler as a fallback; this read sits in the catch
			// block, so an exception from it reaches the caller.
			favoriteProsManager.onFavoriteProListSyncError(rte, favoriteProDAO.getAll());
		}
	}
	
	public void syncFavoriteProsMapOnly() {
		try {
			Map<Long, Long> response = getFavoriteProWebservice().getFavoriteProsSpIdToSpudIdMap(
					favoriteProsManager.getEntityId(),
					favoriteProsManager.getEntityId(),
					favoriteProsManager.getEntityHash()
			);
			favoriteProsManager.saveFavoriteProsMapping(response);
		} catch (RuntimeException rte) {
			Timber.e(rte, rte.toString());
			// Same fallback with the stored map, which the database loader in the background
			// service treats as possibly null.
			favoriteProsManager.onFavoriteProMappingSyncError(rte,
					favoriteProDAO.getSpudMap());
		}
	}
	
	
	public void sendFavoriteProRequestToServer(FavoriteProRequest favoriteProRequest) {
		try {
			Map<Long, Long> favoriteProsMapResponse = getFavoriteProWebservice().putFavoritePro(
					favoriteProsManager.getEntityId(),
					favoriteProsManager.getEntityId(),
					favoriteProsManager.getEntityHash(),
					favoriteProRequest);
			// The request is confirmed when the returned mapping reflects the requested favorite state
			Long spId = favoriteProRequest.getSpId();
			boolean containsKey = favoriteProsMapResponse.containsKey(spId);
			// For example, a favorite request for spId 7 is confirmed only if 7 is a key of the
			// returned map, and an unfavorite request only if 7 is absent.
			boolean requestConfirmed =
					(favoriteProRequest.isFavorite() && containsKey)
							||
							(!favoriteProRequest.isFavorite() && !containsKey);
			// The manager is notified before the map is saved and the list is resynced on this
			// same thread; errors in that resync are caught inside syncFavoriteProsOnly.
			if(requestConfirmed) {
				sendFavoriteProUpdateNotification(true, favoriteProRequest, null);
				favoriteProsManager.saveFavoriteProsMapping(favoriteProsMapResponse);
				syncFavoriteProsOnly();
			} else {
				// On a mismatch the returned map is not saved and no resync runs.
				sendFavoriteProUpdateNotification(false, favoriteProRequest, new FavoriteProNotUpdatedException());
			}
		} catch(RuntimeException rte) {
			Timber.e(rte, "RuntimeException in runRestRequest");
			sendFavoriteProUpdateNotification(false, favoriteProRequest, rte);
		}
	}
	
	private void sendFavoriteProUpdateNotification(boolean isSuccess, FavoriteProRequest favoriteProRequest, RuntimeException rte) {
		// When the request carries no spId, it is looked up from the spudId through the manager's
		// mapping.
		Long spId = favoriteProRequest != null ? favoriteProRequest.getSpId() : null;
		if(spId == null){
			spId = favoriteProsManager.getSpIdFromSpudId(favoriteProRequest.getSpudId());
		}
		
		// Only the unfavorite branch logs an event, and both branches pass
		// isAllowUndoAndFirstFavorite through unchanged.
		if(favoriteProRequest.isFavorite()) {
			favoriteProsManager.notifyServiceProviderFavorited(isSuccess, rte, spId, favoriteProRequest.isAllowUndoAndFirstFavorite());
		} else {
			eventLogger.event("Unfavoriting");
			favoriteProsManager.notifyServiceProviderUnFavorited(isSuccess, rte, spId, favoriteProRequest.isAllowUndoAndFirstFavorite());
		}
	}
	
	
	
	private ConversionEventManagerInterface getConversionEventManager() {
		if(conversionEventManager == null) {
			conversionEventManager = ConversionEventManager.getInstance(context);
		}
		return conversionEventManager;
	}
	
	/**
	 * Without an injected instance, each call builds a new webservice and does not store it, so
	 * every sync creates its own.
	 */
	public FavoriteProWebservice getFavoriteProWebservice() {
		if(favoriteProWebservice == null)
			return FavoriteProWebservice.Util.createWebService(context);
		return favoriteProWebservice;
	}
	
	protected void setConversionEventManager(ConversionEventManagerInterface conversionEventManagerInterface) {
		conversionEventManager = conversionEventManagerInterface;
	}
	
	/**
	 * Once set, every later call uses this instance instead of building one.
	 */
	public void setFavoriteProWebservice(FavoriteProWebservice favoriteProWebservice) {
		this.favoriteProWebservice = favoriteProWebservice;
	}
	
	/**
	 * Passed to the manager when the server's map contradicts the requested favorite state.
	 */
	private class FavoriteProNotUpdatedException extends RuntimeException{}
}
