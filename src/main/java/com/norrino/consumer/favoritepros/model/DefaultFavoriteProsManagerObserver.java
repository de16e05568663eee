/*
 * Gives a do-nothing implementation of every favorite-pros observer callback. The callbacks cover
 * loading the list, syncing activity, loading the mapping, and favoriting or unfavoriting a
 * service provider. A subclass can override only the events it cares about.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;

import java.util.List;
import java.util.Map;

/**
 * Every method body here is empty, so an event that is not overridden is silently ignored.
 */
public class DefaultFavoriteProsManagerObserver implements FavoriteProsManagerObserver {

	@Override
	public void onFavoriteProLoadError(RuntimeException runtimeException) {

	}

	/**
	 * The parameters are unused because the body is empty, and the annotation silences that
	 * warning.
	 */
	@SuppressWarnings("UnusedParameters")
	@Override
	public void onServiceProviderUnFavorited(boolean online, RuntimeException runtimeException, Long serviceProviderId, boolean sendInEmailInteraction) {

	}

	@Override
	public void onFavoriteProsListChanged(List<FavoritePro> favoritePros) {

	}

	public void onFavoriteProsActivitySyncError(RuntimeException runtimeException) {

	}

	public void onFavoriteProsActivityChanged(long schedulingJobId, List<FavoriteProActivityRecord> activityList) {

	}

	@Override
	public void onFavoriteProMapLoadError(RuntimeException runtimeException) {

	}

	@Override
	public void onFavoriteProMappingChanged(Map<Long, Long> favoriteProMappings) {

	}

	@Override
	public void onServiceProviderFavorited(boolean err, RuntimeException runtimeException, Long spId, boolean sendInEmailInteraction) {

	}
}
